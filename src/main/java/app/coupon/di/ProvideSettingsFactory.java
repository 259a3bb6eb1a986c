/*
 * Dagger factory for the component's Integer provider: it reads
 * AppSettings.instance.getIntSetting() and returns it autoboxed, with no null check on the result.
 */
package app.coupon.di;

import dagger.internal.Factory;

import app.config.AppSettings;

public final class ProvideSettingsFactory implements Factory {

    public final CouponModule module;

    public ProvideSettingsFactory(CouponModule couponModule) {
        module = couponModule;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        return AppSettings.instance.getIntSetting();
    }
}
