/*
 * Dagger factory that builds a new CouponMessageHandler on each get(), after checking that the
 * module is non-null. The component exposes it as the CouponAnalytics provider, so analytics
 * messages go through that handler.
 */
package app.coupon.di;

import dagger.internal.Factory;

import app.widget.CollectionUtils;

public final class ProvideCouponMessageHandlerFactory implements Factory {

    public final CouponModule module;

    public ProvideCouponMessageHandlerFactory(CouponModule couponModule) {
        module = couponModule;
    }

    @Override
    public Object get() {
        CouponModule module = this.module;
        if (module == null) {
            throw null;
        }
        CouponMessageHandler handler = new CouponMessageHandler(module);
        CollectionUtils.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }
}
