package app.coupon.core;

import app.coupon.manager.CouponErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the coupon calls' {@link CouponErrorHandler} with the app version the component provides.
 */
public final class CouponRepositoryFactory implements Factory<CouponErrorHandler> {
    public final Provider<String> appVersion;

    public CouponRepositoryFactory(Provider<String> appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public CouponErrorHandler get() {
        return new CouponErrorHandler(appVersion.get());
    }
}
