/*
 * Dagger factory that creates a new AppPreferences on each get(). Through a DoubleCheck wrapper
 * the component feeds it into CouponFactory as trackerProvider, so the coupon manager gets one
 * shared instance.
 */
package app.coupon.di;

import dagger.internal.Factory;

import app.startup.AppPreferences;
import app.widget.CollectionUtils;

public final class ProvideTrackerFactory implements Factory {

    public final CouponModule module;

    public ProvideTrackerFactory(CouponModule couponModule) {
        module = couponModule;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        AppPreferences preferences = new AppPreferences();
        CollectionUtils.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }
}
