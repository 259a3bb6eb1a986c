package app.login;

import com.torlanix.module.login.LoginMainActivity;

import app.login.flow.LoginMethodRecorder;

/**
 * Records the way of login through the login activity's LoginMethodStore.
 */
public class LoginMethodRecorderImpl implements LoginMethodRecorder {

    public final LoginMainActivity activity;

    public LoginMethodRecorderImpl(LoginMainActivity activity) {
        this.activity = activity;
    }
}
