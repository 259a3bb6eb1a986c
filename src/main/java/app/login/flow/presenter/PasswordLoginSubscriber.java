/*
 * Handles the reply to a password login by branching on its return code. API3091 goes to the
 * flow's success handler with the password-login type; API3092 counts a failed attempt on the
 * fragment and, from the fifth failure on, offers a reset dialog instead of the server message;
 * API3024 opens the reset-password screen for the same account; API3099 shows the server message
 * in a dialog. A null reply or any other code does nothing. Non-success branches cast the view to
 * LoginFragment, and API3092 also casts that fragment's presenter to PhoneVerifyPresenter, so
 * other types throw ClassCastException.
 */
package app.login.flow.presenter;

import com.torlanix.data.model.login.LoginReturnCode;

import app.login.R;
import app.login.flow.LoginPresenter;
import app.login.forgot.ResetPasswordFragmentFactory;
import app.login.fragment.ForgetPasswordCancelListener;
import app.login.fragment.ForgetPasswordOkListener;
import app.login.fragment.LoginFragment;
import app.login.fragment.ShowLoginMessageTask;
import app.login.model2.LoginType;
import app.rx.observers.ApiSubscriber;
import app.ui.navigation.NavigationHelper;

public class PasswordLoginSubscriber extends ApiSubscriber<LoginReturnCode> {

    public final PhoneVerifyPresenter presenter;


    public PasswordLoginSubscriber(PhoneVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginReturnCode loginReturnCode) {
        PhoneVerifyPresenter presenter = this.presenter;
        if (loginReturnCode != null) {


            if ("API3091".equals(loginReturnCode.ReturnCode)) {

                presenter.view.hideLoading();
                presenter.view.showLoading();
                presenter.loginManager.onLoginSuccess(LoginType.TorlaNixLogin);
            } else if ("API3092".equals(loginReturnCode.ReturnCode)) {
                String message = loginReturnCode.Message;
                presenter.view.hideLoading();
                LoginFragment loginFragment = (LoginFragment) presenter.view;
                LoginPresenter loginPresenter = loginFragment.presenter;
                // Pre-increment stores the new count on the fragment and uses it, so the first
                // failure gives 1; the count lives on the fragment, not on this subscriber, so it
                // keeps growing across requests from the same fragment.
                int failCount = ++loginFragment.loginFailCount;
                PhoneVerifyPresenter failedPresenter = (PhoneVerifyPresenter) loginPresenter;
                failedPresenter.view.hideLoading();
                // after five wrong passwords the user is offered a reset instead of another try
                if (failCount >= 5) {
                    LoginFragment failedFragment = (LoginFragment) failedPresenter.view;
                    // The dialog text is formatted with the fragment's account and cellPhone, and
                    // both buttons get listeners bound to the same fragment.
                    NavigationHelper.showOkCancelDialog(failedFragment.activity, "",
                            failedFragment.getString(R.string.login_password_over_limits, failedFragment.account, failedFragment.cellPhone),
                            new ForgetPasswordOkListener(failedFragment), new ForgetPasswordCancelListener(failedFragment));
                } else {
                    LoginFragment failedFragment = (LoginFragment) failedPresenter.view;
                    // The server message is shown through the fragment's task executor rather than
                    // directly on this callback.
                    failedFragment.taskExecutor.execute(new ShowLoginMessageTask(failedFragment, message));
                }
            } else if ("API3024".equals(loginReturnCode.ReturnCode)) {
                LoginFragment loginFragment = (LoginFragment) presenter.view;
                loginFragment.hideLoading();
                // Account, country code, phone and account type are passed so the reset screen
                // starts for the same user.
                loginFragment.showFragment(ResetPasswordFragmentFactory.create(loginFragment.account, loginFragment.countryCode,
                        loginFragment.cellPhone, loginFragment.accountType));
            } else if ("API3099".equals(loginReturnCode.ReturnCode)) {
                String message = loginReturnCode.Message;
                presenter.view.hideLoading();
                LoginFragment loginFragment = (LoginFragment) presenter.view;
                NavigationHelper.showMessageDialog(loginFragment.activity, "", message,
                        new LoginFragment.ForgetPasswordDialogListener(loginFragment), null);
            }

        }
    }
}
