/*
 * Dagger factory that creates a fresh CouponFormatter with its no-argument constructor on each
 * get(). Only the component's DoubleCheck wrapper makes it one shared instance, and a null module
 * throws a NullPointerException first.
 */
package app.coupon.di;

import dagger.internal.Factory;

import app.coupon.core.CouponFormatter;
import app.widget.CollectionUtils;

public final class ProvideFormatterFactory implements Factory {

    public final CouponModule module;

    public ProvideFormatterFactory(CouponModule couponModule) {
        module = couponModule;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        CouponFormatter formatter = new CouponFormatter();
        CollectionUtils.checkNotNull(formatter, "Cannot return null from a non-@Nullable @Provides method");
        return formatter;
    }
}
