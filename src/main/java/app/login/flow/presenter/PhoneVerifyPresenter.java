/*
 * Presenter for the login screen that keeps two phone flags and a login flow bound to its view.
 * checkPhoneVerifyStatus asks the login API for the phone dial verification status with the
 * ResetPassword argument, wraps the call with Helpers.composeFlowable, and adds the subscription
 * to the shared composite. The reply hides loading and, by code, shows a verified or unverified
 * result carrying the server's data and both flags, or shows the server message.
 * PasswordLoginSubscriber reaches it through the fragment, and PhoneVerifyResultSubscriber sets
 * phoneVerified and calls the check again.
 */
package app.login.flow.presenter;

import android.content.Context;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.login.flow.LoginPresenter;
import app.login.fragment.LoginFragment;
import e.a.a.b.logincoupon.CouponDownloadFlow;
import app.login.view.LoginView;
import app.rx.observers.ApiSubscriber;
import app.rx.observers.CompositeDisposableHelper;
import app.util.Helpers;

import io.reactivex.disposables.Disposable;

public class PhoneVerifyPresenter implements LoginPresenter {

    /**
     * Neither flag is read here except to pass both unchanged to showPhoneVerifyResult;
     * PhoneVerifyResultSubscriber sets phoneVerified to true on API3154.
     */
    public boolean hasPhone;
    public boolean phoneVerified;

    public CompositeDisposableHelper disposables;

    public LoginView view;

    //Model
    public CouponDownloadFlow loginManager;

    public PhoneVerifyPresenter(Context context, int requestCode, LoginView view, CompositeDisposableHelper disposables) {
        this.view = view;
        this.disposables = disposables;
        this.loginManager = new CouponDownloadFlow(context, requestCode, view, disposables);
    }

    public final void checkPhoneVerifyStatus() {
        Disposable d = (Disposable) Helpers.composeFlowable(TorlaNixApiClient.instance.loginApiService.getPhoneDialVerifyStatus("ResetPassword"))
                .subscribeWith(new ApiSubscriber<LoginReturnCode>() {
                    @Override
                    public void onNext(LoginReturnCode loginReturnCode) {
                        PhoneVerifyPresenter presenter = PhoneVerifyPresenter.this;
                        if (loginReturnCode != null) {
                            // Loading is hidden for any non-null reply before the code is
                            // examined, so an unrecognised code still clears the loading
                            // indicator.
                            presenter.view.hideLoading();

                            // API3041 and API3042 differ only in the first argument, true or
                            // false; the reply's Data is passed on unchanged in both cases.
                            if ("API3041".equals(loginReturnCode.ReturnCode)) {
                                ((LoginFragment) presenter.view).showPhoneVerifyResult(true, loginReturnCode.Data, presenter.hasPhone, presenter.phoneVerified);
                            } else if ("API3042".equals(loginReturnCode.ReturnCode)) {
                                ((LoginFragment) presenter.view).showPhoneVerifyResult(false, loginReturnCode.Data, presenter.hasPhone, presenter.phoneVerified);
                            } else if ("API3049".equals(loginReturnCode.ReturnCode)) {
                                ((LoginFragment) presenter.view).showErrorMessage(loginReturnCode.Message);
                            }
                        }
                    }
                });
        // Adding to the shared composite lets disposing that composite cancel a check that is
        // still pending.
        this.disposables.compositeDisposable.add(d);
    }
}
