package helper;

import app.download.CrashLogger;

/**
 * Shared helpers the screens use (one class; the other LoginHelper imports point here).
 */
public final class LoginHelper {
    private LoginHelper() {
    }

    /** A failed call that the screen does not show: it goes to the crash log as a handled error. */
    public static void logError(Throwable error) {
        CrashLogger.getInstance().recordException(error);
    }
}
