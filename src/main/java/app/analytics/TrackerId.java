package app.analytics;

/**
 * The two Google Analytics trackers EventTracker makes: the app's own (the shop's tracking id) and
 * the global one (the analytics key).
 */
public enum TrackerId {
    APP_TRACKER,
    GLOBAL_TRACKER
}
