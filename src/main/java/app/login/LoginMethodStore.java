/*
 * Records the way of login in up to three places: the method itself on this store for
 * getLoginMethod, a matching mark on the shared LoginState and, while a login flow runs, a
 * SettingsEnum in that flow's last manual login.
 */
package app.login;

import app.config.LoginMethod;
import app.config.SettingsEnum;
import app.login.manager.LoginState;
import com.torlanix.module.login.LoginMainActivity;

/**
 * Records the way of login the member chose on the login screen into the login state and the
 * running flow's last manual login.
 */
public class LoginMethodStore {

    public final LoginMainActivity activity;

    private LoginMethod loginMethod;

    public LoginMethodStore(LoginMainActivity activity) {
        this.activity = activity;
    }

    public void setLoginMethod(LoginMethod method) {
        this.loginMethod = method;
        LoginState state = LoginState.getInstance();
        SettingsEnum settings;
        // Facebook and ThirdParty each get their own mark; every other method clears the state and
        // counts as a Torlanix (phone) login, the one value ManualLoginInfo.isLogin tests for.
        switch (method) {
            case Facebook:
                state.markFacebookLogin();
                settings = SettingsEnum.Facebook;
                break;
            case ThirdParty:
                state.markThirdPartyLogin();
                settings = SettingsEnum.ThirdParty;
                break;
            default:
                state.clear();
                settings = SettingsEnum.Torlanix;
                break;
        }
        // With no running flow only this store and the state change.
        if (state.loginFlow != null) {
            state.loginFlow.controller.lastManualLoginInfo.putSettingsEnum(settings);
        }
    }

    public LoginMethod getLoginMethod() {
        return loginMethod;
    }
}
