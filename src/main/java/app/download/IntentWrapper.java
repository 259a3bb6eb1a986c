package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * An intent to one of the app's own links, started from any context. URL_FORMAT and SCHEME_FORMAT
 * turn a route (a scheme string resource) into the links IntentTargetHelper reads: the app's scheme
 * (ref_scheme) and the module scheme, whose host names the target.
 */
public final class IntentWrapper {
    public static final String URL_FORMAT = "torlanix://%s";
    public static final String SCHEME_FORMAT = "com.torlanix.scheme.module://%s";

    private final Intent intent;

    public IntentWrapper(Intent intent) {
        this.intent = intent;
    }

    public void start(Context context) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void launch(Context context) {
        start(context);
    }
}
