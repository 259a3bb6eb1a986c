/*
 * A singleton that writes analytics events, timings and screens to Logcat under its tag, and keeps
 * one login timer and the last tracked screen. Every track method forwards to sendEvent,
 * sendTiming or trackPage, except trackLoginStart, which restarts the timer that getElapsedTime
 * reads, and trackLoginMethod, which sets LoginState.
 */
package app.login.manager;

import android.os.SystemClock;
import android.util.Log;

import e.a.a.b.logincoupon.LoginStepListener;

/**
 * Analytics of the login screens: events, screens, and the time a login or registration takes
 * (from startTiming to the end of the flow).
 */
public final class LoginTracker {

    private static final String TAG = "LoginTracker";

    private static final LoginTracker INSTANCE = new LoginTracker();

    /** The step listener of the running login flow, if any. */
    public LoginStepListener providerHolder;

    /**
     * A value of 0 means no timing runs; otherwise it holds the elapsedRealtime value taken at
     * startTiming.
     */
    private long startTime;

    private String lastScreen;

    private LoginTracker() {
    }

    public static LoginTracker getInstance() {
        return INSTANCE;
    }

    public void resetTiming() {
        startTime = 0;
    }

    public void startTiming() {
        // elapsedRealtime counts from boot, including deep sleep, and does not jump when the wall
        // clock changes, so the difference stays a true duration.
        startTime = SystemClock.elapsedRealtime();
    }

    /** Milliseconds since startTiming, or 0 when no timing runs. */
    public long getElapsedTime() {
        // For example, a start at 10,000 ms and a read at 12,500 ms give 2,500. After resetTiming
        // the method returns 0.
        return startTime == 0 ? 0 : SystemClock.elapsedRealtime() - startTime;
    }

    public long getLoginTime() {
        return getElapsedTime();
    }

    public String getLastScreen() {
        return lastScreen;
    }

    public void sendEvent(String category, String action, String label) {
        Log.d(TAG, "event " + category + " / " + action + " / " + label);
    }

    public void trackEvent(String category, String action, String label) {
        sendEvent(category, action, label);
    }

    public void trackLoginClick(String category, String action, String label) {
        sendEvent(category, action, label);
    }

    public void sendTiming(String category, String action, String label, long time) {
        Log.d(TAG, "timing " + category + " / " + action + " / " + label + " = " + time);
    }

    public void trackLoginTime(String category, String action, String label, long time) {
        sendTiming(category, action, label, time);
    }

    public void trackRegisterTime(String category, String action, String label, long time) {
        sendTiming(category, action, label, time);
    }

    public void trackPage(String screen) {
        // The screen is stored for getLastScreen before it is logged.
        lastScreen = screen;
        Log.d(TAG, "screen " + screen);
    }

    public void trackScreen(String screen) {
        trackPage(screen);
    }

    public void trackLoginStart() {
        resetTiming();
        startTiming();
    }

    public void trackLoginMethod() {
        // This records no analytics. It marks the flow as third-party in LoginState, which also
        // clears the Facebook flag.
        LoginState.getInstance().markThirdPartyLogin();
    }
}
