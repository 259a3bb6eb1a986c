package app.login.manager;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.login.flow.LinkNavigator;

/**
 * Ends the login screen once a login flow has completed: the login activity closes with RESULT_OK.
 */
public class LoginCompletionHandler {

    public final LinkNavigator linkNavigator;

    public LoginCompletionHandler(LinkNavigator linkNavigator) {
        this.linkNavigator = linkNavigator;
    }

    public void onLoginComplete(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
