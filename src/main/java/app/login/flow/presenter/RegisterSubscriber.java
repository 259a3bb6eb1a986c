/*
 * Handles the registration reply for LoginFlowPresenter by return code. API3081 hands the
 * registration login type to the flow's success handler; API3082 shows the message on the
 * fragment; API3083, API3084 and API3089 hide loading and show the message in a dialog whose
 * listener, register, login or retry, decides the next step on the same fragment. A null reply or
 * an unknown code does nothing. Request failures are logged and loading is hidden.
 */
package app.login.flow.presenter;

import com.torlanix.data.model.login.LoginReturnCode;

import app.login.fragment.AccountFragment;
import app.login.fragment.LoginPromptListener;
import app.login.fragment.RegisterPromptListener;
import app.login.fragment.RetryPromptListener;
import app.login.model2.LoginType;
import app.rx.observers.ApiSubscriber;
import app.ui.navigation.NavigationHelper;
import helper.LoginHelper;

public class RegisterSubscriber extends ApiSubscriber<LoginReturnCode> {

    public final LoginFlowPresenter presenter;

    public RegisterSubscriber(LoginFlowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginReturnCode loginReturnCode) {
        LoginFlowPresenter presenter = this.presenter;
        if (loginReturnCode != null) {

            if ("API3081".equals(loginReturnCode.ReturnCode)) {
                // Only this branch uses the presenter's flow; it needs no cast of the view.
                presenter.loginManager.onLoginSuccess(LoginType.TorlaNixRegist);

            } else if ("API3082".equals(loginReturnCode.ReturnCode)) {
                ((AccountFragment) presenter.view).showErrorMessage(loginReturnCode.Message);

            } else if ("API3083".equals(loginReturnCode.ReturnCode)) {
                String message = loginReturnCode.Message;
                AccountFragment accountFragment = (AccountFragment) presenter.view;
                accountFragment.hideLoading();
                // Each dialog branch builds its listener around the same AccountFragment, so the
                // button acts on the screen that started the request.
                NavigationHelper.showMessageDialog(accountFragment.activity, "", message, new RegisterPromptListener(accountFragment), null);
            } else if ("API3084".equals(loginReturnCode.ReturnCode)) {
                String message = loginReturnCode.Message;
                AccountFragment accountFragment = (AccountFragment) presenter.view;
                accountFragment.hideLoading();
                NavigationHelper.showMessageDialog(accountFragment.activity, "", message, new LoginPromptListener(accountFragment), null);
            } else if ("API3089".equals(loginReturnCode.ReturnCode)) {
                String message = loginReturnCode.Message;
                AccountFragment accountFragment = (AccountFragment) presenter.view;
                accountFragment.hideLoading();
                NavigationHelper.showMessageDialog(accountFragment.activity, "", message, new RetryPromptListener(accountFragment), null);
            }

        }
    }

    /**
     * Runs on request failure instead of onNext; hiding loading here keeps the indicator from
     * staying up when no reply arrives.
     */
    @Override
    public void onError(Throwable t) {
        LoginHelper.logError(t);
        this.presenter.view.hideLoading();
    }
}
