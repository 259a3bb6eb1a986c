package app.login.state;

import androidx.fragment.app.Fragment;

import app.login.AppNavigatorImpl;
import app.login.manager.AppContextHolder;

/**
 * Shows the next login step in the login activity; without a login activity nothing is shown.
 */
public final class LoginNavigator {

    private static final LoginNavigator INSTANCE = new LoginNavigator();

    private LoginNavigator() {
    }

    public static LoginNavigator getInstance() {
        return INSTANCE;
    }

    public void show(Fragment fragment, String tag) {
        AppNavigatorImpl navigator = (AppNavigatorImpl) AppContextHolder.getInstance().navigator;
        if (navigator != null) {
            navigator.activity.showFragment(fragment);
        }
    }
}
