package app.ui.route.login.facebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The route to the login screen, where the member signs in with Facebook (J48): the login screen,
 * opened by its name, with the given arguments (shop id, version, marketing codes) as its extras.
 */
public class FacebookLoginHelper {
    public static final String LOGIN_ACTIVITY = "com.torlanix.module.login.LoginMainActivity";

    public final Bundle extras;

    public FacebookLoginHelper(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public Intent createIntent(Context context) {
        return new Intent().setClassName(context, LOGIN_ACTIVITY).putExtras(extras);
    }
}
