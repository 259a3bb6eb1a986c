/*
 * Dagger factory that builds a new CouponCache from the module on each get(). The component uses
 * it as its CouponStorage provider, wrapped in DoubleCheck, so one cache is shared.
 */
package app.coupon.di;

import dagger.internal.Factory;

import app.widget.CollectionUtils;

public final class ProvideCouponCacheFactory implements Factory {

    public final CouponModule module;

    public ProvideCouponCacheFactory(CouponModule couponModule) {
        module = couponModule;
    }

    @Override
    public Object get() {
        CouponModule module = this.module;
        if (module == null) {
            throw null;
        }
        CouponCache couponCache = new CouponCache(module);
        CollectionUtils.checkNotNull(couponCache, "Cannot return null from a non-@Nullable @Provides method");
        return couponCache;
    }
}
