/*
 * Dagger factory that builds a new ApiClient from the Context supplied by contextProvider on every
 * get(). The component wraps it in DoubleCheck, so there one instance is shared.
 */
package app.coupon.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import app.shophome.mapper.ApiClient;
import app.widget.CollectionUtils;

public final class ProvideApiClientFactory implements Factory {

    public final CouponModule module;
    public final Provider<Context> contextProvider;

    public ProvideApiClientFactory(CouponModule couponModule, Provider<Context> provider) {
        module = couponModule;
        contextProvider = provider;
    }

    @Override
    public Object get() {
        CouponModule module = this.module;
        // The context is fetched before the module check, so contextProvider.get() runs even when
        // a null module then makes get() throw a NullPointerException.
        Context context = contextProvider.get();
        if (module == null) {
            throw null;
        }
        ApiClient apiClient = new ApiClient(context);
        CollectionUtils.checkNotNull(apiClient, "Cannot return null from a non-@Nullable @Provides method");
        return apiClient;
    }
}
