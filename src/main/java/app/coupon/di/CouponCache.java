package app.coupon.di;

import app.coupon.core.CouponStorage;

/**
 * The coupon module's in-memory {@link CouponStorage}.
 */
public class CouponCache implements CouponStorage {

    public CouponCache(CouponModule module) {
    }
}
