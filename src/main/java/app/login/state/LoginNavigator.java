package app.login.state;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows the next login step in the login activity's container, over the current step (back returns
 * to it). The login activity attaches itself while it lives; without it nothing is shown.
 */
public final class LoginNavigator {

    private static final LoginNavigator INSTANCE = new LoginNavigator();

    private FragmentActivity host;

    private int containerId;

    private LoginNavigator() {
    }

    public static LoginNavigator getInstance() {
        return INSTANCE;
    }

    public void attach(FragmentActivity host, int containerId) {
        this.host = host;
        this.containerId = containerId;
    }

    public void detach(FragmentActivity host) {
        if (this.host == host) {
            this.host = null;
        }
    }

    public void show(Fragment fragment, String tag) {
        if (host != null) {
            host.getSupportFragmentManager().beginTransaction()
                    .replace(containerId, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }
}
