package app.login;

import com.torlanix.module.login.LoginMainActivity;

import e.a.a.b.logincoupon.AppNavigator;

/**
 * The login activity as the login flow's navigator.
 */
public class AppNavigatorImpl implements AppNavigator {

    public final LoginMainActivity activity;

    public AppNavigatorImpl(LoginMainActivity activity) {
        this.activity = activity;
    }
}
