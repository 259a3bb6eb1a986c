/*
 * Implements CouponAnalytics by forwarding each message string to EventTracker.trackMessage; the
 * module passed in is ignored.
 */
package app.coupon.di;

import app.analytics.EventTracker;
import app.coupon.manager.CouponAnalytics;

public class CouponMessageHandler implements CouponAnalytics {

    public CouponMessageHandler(CouponModule couponModule) {

    }

    @Override
    public void handleMessage(String value) {
        EventTracker.trackMessage(value);
    }
}
