/*
 * Handles the reply to the Facebook member login request and branches on its return code. On
 * API3141 it hands control to the presenter's coupon-download flow as a Facebook login. On API3149
 * it hides the loading indicator and shows the server message. Any other code takes no branch.
 */
package app.login.presenter;

import com.torlanix.data.model.login.LoginReturnCode;

import app.login.model2.LoginType;
import app.rx.observers.ApiSubscriber;

public class FacebookLoginHandler extends ApiSubscriber<LoginReturnCode> {

    public final LoginPresenterImpl presenter;

    public FacebookLoginHandler(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginReturnCode facebookLoginReturnCode) {
        if ("API3141".equals(facebookLoginReturnCode.ReturnCode)) {
            presenter.thirdPartyProcessor.onLoginSuccess(LoginType.FacebookLogin);
        }else if ("API3149".equals(facebookLoginReturnCode.ReturnCode)) {
            presenter.loadingView.hide();
            presenter.view.showMessage(facebookLoginReturnCode.Message);
        }
    }

}
