/*
 * Dagger factory that returns the application Context held in AppContextHolder.appContext. A null
 * module makes get() throw a NullPointerException, and the context goes through
 * CollectionUtils.checkNotNull before it is returned.
 */
package app.coupon.di;

import dagger.internal.Factory;

import android.content.Context;

import app.startup.AppContextHolder;
import app.widget.CollectionUtils;

public final class ProvideContextFactory implements Factory {

    public final CouponModule module;

    public ProvideContextFactory(CouponModule couponModule) {
        module = couponModule;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        Context context = AppContextHolder.appContext;
        CollectionUtils.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
