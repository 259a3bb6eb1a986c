package app.coupon.di;

import android.content.Context;

import app.shophome.mapper.ApiClient;
import app.widget.CollectionUtils;

public final class ProvideApiClientFactory implements r0.a.b {

    public final CouponModule module;
    public final v0.a.a<Context> contextProvider;

    public ProvideApiClientFactory(CouponModule couponModule, v0.a.a<Context> provider) {
        module = couponModule;
        contextProvider = provider;
    }

    @Override
    public Object get() {
        CouponModule module = this.module;
        // The context is fetched before the module check, so contextProvider runs even when a null
        // module then throws. Each call builds a new ApiClient.
        Context context = contextProvider.get();
        if (module == null) {
            throw null;
        }
        ApiClient apiClient = new ApiClient(context);
        CollectionUtils.checkNotNull(apiClient, "Cannot return null from a non-@Nullable @Provides method");
        return apiClient;
    }
}
