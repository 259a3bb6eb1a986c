/*
 * Builds the coupon feature's object graph from a CouponModule and a HeaderComponent. Each field
 * is a Provider created once in the constructor, either from a module-backed factory or from a
 * core factory. Most are wrapped in DoubleCheck.provider, so the first get() builds the value and
 * later calls return that same instance. Dependencies are wired by passing earlier providers into
 * later factories, so the order of the assignments is what makes the graph work. No value is built
 * until something calls get().
 */
package app.coupon.di;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import android.content.Context;

import app.coupon.core.CouponFactory;
import app.coupon.core.CouponFormatter;
import app.coupon.core.CouponRepositoryFactory;
import app.coupon.core.CouponResourceHelper;
import app.coupon.core.CouponResourceHelperFactory;
import app.coupon.core.CouponStorage;
import app.coupon.manager.CouponAnalytics;
import app.coupon.manager.CouponErrorHandler;
import app.coupon.manager.CouponManager;
import app.shophome.mapper.ApiClient;
import app.startup.AppPreferences;
import app.startup.RegisterDateStore;
import app.header.HeaderComponent;

public final class CouponComponent implements CouponInjector {

    public Provider<CouponAnalytics> couponAnalyticsProvider;
    public Provider<CouponStorage> storageProvider;
    public Provider<CouponErrorHandler> repositoryProvider;
    public Provider<Context> contextProvider;
    public Provider<CouponResourceHelper> resourceHelperProvider;
    public Provider<CouponManager> couponManagerProvider;
    public Provider<String> stringProvider;
    public Provider<ApiClient> apiClientProvider;
    public Provider<RegisterDateStore> sdkProvider;
    public Provider<AppPreferences> trackerProvider;
    public Provider<CouponFormatter> formatterProvider;
    public Provider<Integer> integerProvider;
    public final HeaderComponent headerComponent;

    /**
     * Assignment order matters here. contextProvider, integerProvider, repositoryProvider,
     * trackerProvider, sdkProvider and apiClientProvider must all be set before
     * couponManagerProvider. CouponFactory captures their current values, so a provider still null
     * at that point would stay null inside it.
     */
    public CouponComponent(CouponModule couponModule, HeaderComponent headerComponent) {
        this.headerComponent = headerComponent;
        // DoubleCheck.provider memoizes the factory, so every consumer of this provider shares the
        // one CouponMessageHandler it builds.
        this.couponAnalyticsProvider = DoubleCheck.provider(new ProvideCouponMessageHandlerFactory(couponModule));
        this.contextProvider = DoubleCheck.provider(new ProvideContextFactory(couponModule));
        this.integerProvider = DoubleCheck.provider(new ProvideSettingsFactory(couponModule));
        this.stringProvider = DoubleCheck.provider(new ProvideStringFactory(couponModule));
        // Needs stringProvider assigned above. It is the only provider here assigned without going
        // through DoubleCheck.provider.
        this.repositoryProvider = new CouponRepositoryFactory(this.stringProvider);
        this.trackerProvider = DoubleCheck.provider(new ProvideTrackerFactory(couponModule));
        this.sdkProvider = DoubleCheck.provider(new ProvideCouponSdkFactory(couponModule));
        // Takes contextProvider, so it must come after the contextProvider assignment.
        this.apiClientProvider = DoubleCheck.provider(new ProvideApiClientFactory(couponModule, this.contextProvider));
        this.couponManagerProvider = DoubleCheck.provider(new CouponFactory(this.contextProvider, this.integerProvider, this.repositoryProvider, this.trackerProvider, this.sdkProvider, this.apiClientProvider));
        this.formatterProvider = DoubleCheck.provider(new ProvideFormatterFactory(couponModule));
        this.resourceHelperProvider = DoubleCheck.provider(new CouponResourceHelperFactory(this.contextProvider));
        this.storageProvider = DoubleCheck.provider(new ProvideCouponCacheFactory(couponModule));
    }

}
