package app.coupon.di;

import android.content.Context;

import app.coupon.core.CouponAnalytics;
import app.coupon.core.CouponFactory;
import app.coupon.core.CouponFormatter;
import app.coupon.core.CouponManager;
import app.coupon.core.CouponRepository;
import app.coupon.core.CouponRepositoryFactory;
import app.coupon.core.CouponResourceHelper;
import app.coupon.core.CouponResourceHelperFactory;
import app.coupon.core.CouponStorage;
import app.shophome.mapper.ApiClient;
import app.startup.AppPreferences;
import app.startup.RegisterDateStore;
import app.ui.header.HeaderComponent;

public final class CouponComponent implements CouponInjector {

    public v0.a.a<CouponAnalytics> analyticsProvider;
    public v0.a.a<CouponStorage> storageProvider;
    public v0.a.a<CouponRepository> repositoryProvider;
    public v0.a.a<Context> contextProvider;
    public v0.a.a<CouponResourceHelper> resourceHelperProvider;
    public v0.a.a<CouponManager> managerProvider;
    public v0.a.a<String> stringProvider;
    public v0.a.a<ApiClient> apiClientProvider;
    public v0.a.a<RegisterDateStore> sdkProvider;
    public v0.a.a<AppPreferences> trackerProvider;
    public v0.a.a<CouponFormatter> formatterProvider;
    public v0.a.a<Integer> integerProvider;
    public final HeaderComponent headerComponent;

    /**
     * Assignment order matters. Each factory receives provider fields as they stand at that
     * moment, so reading a field before it is assigned would pass null.
     */
    public CouponComponent(CouponModule couponModule, HeaderComponent headerComponent) {
        this.headerComponent = headerComponent;
        this.analyticsProvider = r0.a.a.a(new ProvideCouponMessageHandlerFactory(couponModule));
        this.contextProvider = r0.a.a.a(new ProvideContextFactory(couponModule));
        this.integerProvider = r0.a.a.a(new ProvideSettingsFactory(couponModule));
        this.stringProvider = r0.a.a.a(new ProvideStringFactory(couponModule));
        // Needs stringProvider assigned above. It is the only provider here assigned without going
        // through r0.a.a.a.
        this.repositoryProvider = new CouponRepositoryFactory(this.stringProvider);
        this.trackerProvider = r0.a.a.a(new ProvideTrackerFactory(couponModule));
        this.sdkProvider = r0.a.a.a(new ProvideCouponSdkFactory(couponModule));
        this.apiClientProvider = r0.a.a.a(new ProvideApiClientFactory(couponModule, this.contextProvider));
        // Depends on the context, integer, repository, tracker, sdk and apiClient providers, all
        // assigned earlier. Moving this line up would hand it nulls.
        this.managerProvider = r0.a.a.a(new CouponFactory(this.contextProvider, this.integerProvider, this.repositoryProvider, this.trackerProvider, this.sdkProvider, this.apiClientProvider));
        // The formatter and storage providers take only the module, so their position is free. The
        // resource helper needs only contextProvider.
        this.formatterProvider = r0.a.a.a(new ProvideFormatterFactory(couponModule));
        this.resourceHelperProvider = r0.a.a.a(new CouponResourceHelperFactory(this.contextProvider));
        this.storageProvider = r0.a.a.a(new ProvideCouponCacheFactory(couponModule));
    }

}
