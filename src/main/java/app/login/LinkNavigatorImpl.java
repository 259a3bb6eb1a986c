package app.login;

import com.torlanix.module.login.LoginMainActivity;

import app.login.flow.LinkNavigator;

/**
 * Opens the login screen's links through the login activity's page navigator.
 */
public class LinkNavigatorImpl implements LinkNavigator {

    public final LoginMainActivity activity;

    public LinkNavigatorImpl(LoginMainActivity activity) {
        this.activity = activity;
    }
}
