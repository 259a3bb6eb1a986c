package app.login.manager;

import e.a.a.b.logincoupon.CouponListener;

/**
 * The coupon listener of the running login (CouponListenerImpl, set by the login activity).
 */
public final class CouponListenerHolder {

    private static final CouponListenerHolder INSTANCE = new CouponListenerHolder();

    public CouponListener couponListener;

    private CouponListenerHolder() {
    }

    public static CouponListenerHolder getInstance() {
        return INSTANCE;
    }
}
