/*
 * Dagger factory that returns the RegisterDateStore from RegisterDateStore.getInstance() rather
 * than creating one. The module is only checked for null and is otherwise unused, and the result
 * goes through CollectionUtils.checkNotNull.
 */
package app.coupon.di;

import dagger.internal.Factory;

import app.startup.RegisterDateStore;
import app.widget.CollectionUtils;

public final class ProvideCouponSdkFactory implements Factory {

    public final CouponModule module;

    public ProvideCouponSdkFactory(CouponModule couponModule) {
        module = couponModule;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        RegisterDateStore store = RegisterDateStore.getInstance();
        CollectionUtils.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}
