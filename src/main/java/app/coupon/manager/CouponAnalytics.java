package app.coupon.manager;

import app.analytics.EventTracker;

/**
 * Where the coupon screens report what the member sees and does.
 */
public interface CouponAnalytics {

    void handleMessage(String value);

    default void trackScreen(String screenName) {
        EventTracker.trackScreenName(screenName);
    }
}
