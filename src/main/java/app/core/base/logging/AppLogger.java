package app.core.base.logging;

import android.content.Context;
import android.util.Log;

/**
 * The app's logger; NyApp installs it once.
 */
public class AppLogger {
    public static AppLogger instance;

    public final Context context;

    public AppLogger(Context context) {
        this.context = context;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    public void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
