package app.login;

import com.torlanix.module.login.LoginMainActivity;

/**
 * The login activity as the step listener of the login flow; its startTime is when the login began.
 */
public class LoginStepImpl implements LoginStepHandler {

    public final LoginMainActivity host;

    public LoginStepImpl(LoginMainActivity host) {
        this.host = host;
    }
}
