package tracking;

import android.app.Activity;

import app.download.CrashLogger;

/**
 * Remembers the screen the user is on (e.g. "Product 123") and records it with the crash log.
 */
public final class ScreenNameTracker {

    private static final ScreenNameTracker INSTANCE = new ScreenNameTracker();

    public String screenName;

    private ScreenNameTracker() {
    }

    public static ScreenNameTracker getInstance() {
        return INSTANCE;
    }

    public void setScreenName(Activity activity, String screenName) {
        this.screenName = screenName;
        CrashLogger.getInstance().logScreen(screenName, activity.getClass().getSimpleName());
    }
}
