package app.download;

import android.os.Build;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Writes breadcrumbs and handled errors to the crash reports (Crashlytics). Reporting is off
 * under Robolectric; the lines still go to logcat.
 */
public class CrashLogger {
    private static final String TAG = "CrashLogger";
    private static CrashLogger instance;

    public final boolean enabled;

    private CrashLogger(boolean enabled) {
        this.enabled = enabled;
    }

    public static synchronized CrashLogger getInstance() {
        if (instance == null) {
            instance = new CrashLogger(!"robolectric".equals(Build.FINGERPRINT));
        }
        return instance;
    }

    public FirebaseCrashlytics getCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    public void log(int priority, String key, String value) {
        write(priority, key + ": " + value);
    }

    public void logScreen(String screenName, String title) {
        write(Log.INFO, "screen: " + screenName + (title != null ? " (" + title + ")" : ""));
    }

    public void logAddToCart(Object salePageId, String title) {
        write(Log.INFO, "add to cart: " + salePageId + " " + title);
    }

    public void logApiFailure(String api, String message) {
        write(Log.WARN, "api failure: " + api + ": " + message);
    }

    public void logCustom(String tag, String message) {
        write(Log.INFO, tag + ": " + message);
    }

    public void logDeprecated(String message) {
        write(Log.WARN, "deprecated: " + message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, throwable);
        if (enabled) {
            getCrashlytics().recordException(throwable);
        }
    }

    /** The same as recordException; callers use both names. */
    public void recordException2(Throwable throwable) {
        recordException(throwable);
    }

    private void write(int priority, String message) {
        Log.println(priority, TAG, message);
        if (enabled) {
            getCrashlytics().log(message);
        }
    }
}
