/*
 * Dagger factory for the component's String provider. It returns
 * AppSettings.instance.getAppVersion(), which CouponRepositoryFactory then receives through
 * stringProvider; the value goes through CollectionUtils.checkNotNull first.
 */
package app.coupon.di;

import dagger.internal.Factory;

import app.config.AppSettings;
import app.widget.CollectionUtils;

public final class ProvideStringFactory implements Factory {

    public final CouponModule module;

    public ProvideStringFactory(CouponModule couponModule) {
        module = couponModule;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        String value = AppSettings.instance.getAppVersion();
        CollectionUtils.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
