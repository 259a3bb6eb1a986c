/*
 * Handles a LoginReturnCode reply by its return code. API3101 chains the Facebook member login
 * request, whose reply goes to FacebookLoginHandler and whose subscription joins the presenter's
 * shared disposables. API3102 and API3103 hide the loading indicator and switch to the phone-input
 * fragment, for cell-phone verification and for registration respectively. API3109 shows the
 * server message.
 */
package app.login.presenter;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.login.AppNavigatorImpl;
import app.login.phone.FbPhoneInputFragment;
import e.a.a.b.logincoupon.AppNavigator;
import app.login.manager.AppContextHolder;
import app.login.model.type.VerifyType;
import vip.member.RegistrationSettings;
import app.rx.observers.ApiSubscriber;
import app.rx.observers.CompositeDisposableHelper;
import io.reactivex.disposables.Disposable;

public class LoginStatusHandler extends ApiSubscriber<LoginReturnCode> {

    public final LoginPresenterImpl presenter;

    public LoginStatusHandler(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginReturnCode loginReturnCode) {
        if ("API3101".equals(loginReturnCode.ReturnCode)) {
            CompositeDisposableHelper disposables = presenter.disposables;
            // The access token and shop id are read from the AppContextHolder singleton when the
            // reply arrives, not from the presenter.
            String accessToken = AppContextHolder.getInstance().getFacebookAccessToken();
            String orderWay = "Mobile";
            int channelId = AppContextHolder.getInstance().getShopId();
            AppContextHolder holder = AppContextHolder.getInstance();
            AppNavigator navController = holder.navigator;
            String marketingPolicyCodes = null;
            // Marketing policy codes are taken from the hosting activity only when a navigator
            // exists; otherwise null is sent.
            if (navController != null) {
                marketingPolicyCodes = ((AppNavigatorImpl) navController).activity.marketingPolicyCodes;
            }
            Disposable disposable = TorlaNixApiClient.loginFacebookMember(accessToken, channelId,
                    "AndroidApp", orderWay, marketingPolicyCodes)
                    .subscribeWith(new FacebookLoginHandler(presenter));
            disposables.composite.add(disposable);
        }else if ("API3102".equals(loginReturnCode.ReturnCode)) {
            presenter.loadingView.hide();
            presenter.fragmentRouter.switchFragment(FbPhoneInputFragment.newInstance(VerifyType.CellPhoneVerify));
        }else if ("API3103".equals(loginReturnCode.ReturnCode)) {
            // Registration is enabled globally before the register-mode fragment opens.
            RegistrationSettings.isEnabled = true;
            presenter.loadingView.hide();
            presenter.fragmentRouter.switchFragment(FbPhoneInputFragment.newInstance(VerifyType.Register));
        }else if ("API3109".equals(loginReturnCode.ReturnCode)) {
            presenter.loadingView.hide();
            presenter.view.showMessage(loginReturnCode.Message);
        }
    }

}
