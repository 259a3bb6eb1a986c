/*
 * Handles the reply to the third-party member login request that LoginPresenterImpl chains.
 * API3251 passes control to the presenter's coupon-download flow as a third-party login, and
 * API3259 shows the server message. Any other code takes no branch.
 */
package app.login.presenter;

import com.torlanix.data.model.login.LoginReturnCode;

import helper.LoginHelper;
import app.login.model2.LoginType;
import app.rx.observers.ApiSubscriber;

public class ThirdPartyLoginHandler extends ApiSubscriber<LoginReturnCode> {

    public final LoginPresenterImpl presenter;

    public ThirdPartyLoginHandler(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginReturnCode loginReturnCode) {
        if ("API3251".equals(loginReturnCode.ReturnCode)) {
            presenter.thirdPartyProcessor.onLoginSuccess(LoginType.ThirdParty);
        }else if ("API3259".equals(loginReturnCode.ReturnCode)) {
            presenter.view.showMessage(loginReturnCode.Message);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // On error the throwable is logged and the presenter's loading indicator is hidden.
        LoginHelper.logError(throwable);
        presenter.loadingView.hide();
    }
}
