package app.core.server;

import android.util.Log;

/**
 * Writes the network layer's log lines to logcat at and above the given priority (Log.DEBUG = 3).
 */
public class LogcatLogger {
    private static final String TAG = "Network";
    public final int minPriority;

    public LogcatLogger(int minPriority) {
        this.minPriority = minPriority;
    }

    public void log(int priority, String message) {
        if (priority >= minPriority) {
            Log.println(priority, TAG, message);
        }
    }
}
