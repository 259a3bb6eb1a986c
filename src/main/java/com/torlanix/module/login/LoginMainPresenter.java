package com.torlanix.module.login;

import android.content.Context;

import app.login.manager.LoginState;
import app.login.storage.LoginPreferences;
import app.config.LoginMode;
import de.greenrobot.event.EventBus;

/**
 * Completes a successful login on the login activity: the way of login is stored (LoginPreferences)
 * and the app is told that the member logged in.
 */
public class LoginMainPresenter {

    public final LoginMainActivity activity;

    public LoginMainPresenter(LoginMainActivity activity) {
        this.activity = activity;
    }

    public void handleLoginSuccess(Context context) {
        LoginState state = LoginState.getInstance();
        LoginMode mode = state.isFacebookLogin() ? LoginMode.Facebook
                : state.isThirdPartyLogin() ? LoginMode.ThirdParty : LoginMode.Torlanix;
        new LoginPreferences(context).setLoginType(mode);
        EventBus.getDefault().post("onUserLoggedIn");
    }
}
