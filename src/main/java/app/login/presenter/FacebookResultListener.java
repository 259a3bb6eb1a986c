package app.login.presenter;

import com.torlanix.retrofit.TorlaNixApiClient;

import app.login.manager.AppContextHolder;
import app.util.Helpers;
import io.reactivex.disposables.Disposable;

/**
 * Gets the Facebook access token of a Facebook login (J48) and asks the shop for the Facebook
 * member's status; LoginStatusHandler routes the answer.
 */
public class FacebookResultListener {

    public final LoginPresenterImpl presenter;

    public FacebookResultListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onFacebookLogin(String accessToken) {
        presenter.loadingView.show();
        Disposable disposable = (Disposable) Helpers.composeFlowable(TorlaNixApiClient.instance.loginApiService
                .getFacebookMemberRegisterStatus(accessToken, AppContextHolder.getInstance().getShopId()))
                .subscribeWith(new LoginStatusHandler(presenter));
        presenter.disposables.composite.add(disposable);
    }

    public void onFacebookCancel() {
        presenter.loadingView.hide();
    }
}
