package app.coupon.di;

import app.startup.AppContextHolder;

/**
 * The coupon module: holds the one {@link CouponComponent} the coupon screens take their manager
 * and analytics from, built on first use.
 */
public final class CouponModule {

    private static CouponModule instance;

    public CouponInjector component;

    private CouponModule() {
    }

    public static synchronized CouponModule getInstance() {
        if (instance == null) {
            instance = new CouponModule();
            instance.component = new CouponComponent(instance, AppContextHolder.themeConfig.getHeader());
        }
        return instance;
    }
}
