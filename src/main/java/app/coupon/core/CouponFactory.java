/*
 * Builds the coupon module's CouponManager through a Dagger factory. Each call to get reads all
 * six providers at that moment and passes their values to a new CouponManager. The factory keeps
 * no instance, so it adds no caching of its own and every call yields a fresh manager.
 */
package app.coupon.core;

import android.content.Context;

import app.coupon.manager.CouponErrorHandler;
import app.coupon.manager.CouponManager;
import app.shophome.mapper.ApiClient;
import app.startup.AppPreferences;
import app.startup.RegisterDateStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the coupon module's {@link CouponManager} from the component's providers.
 */
public final class CouponFactory implements Factory<CouponManager> {
    public final Provider<Context> context;
    public final Provider<Integer> shopId;
    public final Provider<CouponErrorHandler> errorHandler;
    public final Provider<AppPreferences> preferences;
    public final Provider<RegisterDateStore> registerDateStore;
    public final Provider<ApiClient> apiClient;

    public CouponFactory(Provider<Context> context, Provider<Integer> shopId, Provider<CouponErrorHandler> errorHandler,
                         Provider<AppPreferences> preferences, Provider<RegisterDateStore> registerDateStore,
                         Provider<ApiClient> apiClient) {
        this.context = context;
        this.shopId = shopId;
        this.errorHandler = errorHandler;
        this.preferences = preferences;
        this.registerDateStore = registerDateStore;
        this.apiClient = apiClient;
    }

    @Override
    public CouponManager get() {
        // The values must follow the order of CouponManager's constructor parameters. Swapping two
        // providers of the same type would still compile but hand the manager the wrong value.
        return new CouponManager(context.get(), shopId.get(), errorHandler.get(), preferences.get(),
                registerDateStore.get(), apiClient.get());
    }
}
