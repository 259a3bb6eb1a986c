package app.core.base.logging;

import android.content.Context;

/**
 * The app's logger; NyApp installs it once.
 */
public class AppLogger {
    public static AppLogger instance;

    public final Context context;

    public AppLogger(Context context) {
        this.context = context;
    }
}
