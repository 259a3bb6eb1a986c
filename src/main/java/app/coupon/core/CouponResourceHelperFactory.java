/*
 * Creates a new CouponResourceHelper on every get, holding the Context read from the provider at
 * that call; nothing is cached here.
 */
package app.coupon.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponResourceHelperFactory implements Factory<CouponResourceHelper> {
    public final Provider<Context> context;

    public CouponResourceHelperFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public CouponResourceHelper get() {
        return new CouponResourceHelper(context.get());
    }
}
