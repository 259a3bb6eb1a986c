/*
 * Handles the password-reset reply for LoginFlowPresenter by return code, like registration.
 * API3161 reports success with the reset login type, API3162 shows the message on the fragment,
 * and API3163 and API3169 hide loading and show the message in a dialog whose listener sends the
 * user to login or lets them retry. A null reply or another code does nothing; failures are logged
 * and loading is hidden.
 */
package app.login.flow.presenter;

import com.torlanix.data.model.login.LoginReturnCode;

import app.login.fragment.AccountFragment;
import app.login.fragment.LoginPromptListener;
import app.login.fragment.RetryPromptListener;
import app.login.model2.LoginType;
import app.rx.observers.ApiSubscriber;
import app.ui.navigation.NavigationHelper;
import helper.LoginHelper;

public class ResetPasswordSubscriber extends ApiSubscriber<LoginReturnCode> {

    public final LoginFlowPresenter presenter;

    public ResetPasswordSubscriber(LoginFlowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginReturnCode loginReturnCode) {
        LoginFlowPresenter presenter = this.presenter;
        if (loginReturnCode != null) {

            // Success goes to the flow's handler with the reset type, so the user ends up logged
            // in the same way as after a login.
            if ("API3161".equals(loginReturnCode.ReturnCode)) {
                presenter.loginManager.onLoginSuccess(LoginType.TorlaNixReset);

            } else if ("API3162".equals(loginReturnCode.ReturnCode)) {
                ((AccountFragment) presenter.view).showErrorMessage(loginReturnCode.Message);

            } else if ("API3163".equals(loginReturnCode.ReturnCode)) {
                String message = loginReturnCode.Message;
                AccountFragment accountFragment = (AccountFragment) presenter.view;
                accountFragment.hideLoading();
                NavigationHelper.showMessageDialog(accountFragment.activity, "", message, new LoginPromptListener(accountFragment), null);

            } else if ("API3169".equals(loginReturnCode.ReturnCode)) {
                String message = loginReturnCode.Message;
                AccountFragment accountFragment = (AccountFragment) presenter.view;
                accountFragment.hideLoading();
                NavigationHelper.showMessageDialog(accountFragment.activity, "", message, new RetryPromptListener(accountFragment), null);

            }

        }
    }

    /**
     * Covers failures that never reach onNext, so the loading indicator is cleared even when no
     * return code arrives.
     */
    @Override
    public void onError(Throwable t) {
        LoginHelper.logError(t);
        this.presenter.view.hideLoading();
    }
}
