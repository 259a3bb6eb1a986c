package app.coupon.detail;

/**
 * The e-coupon detail screen's module; its providers build the view and presenter.
 */
public final class CouponDetailModule {
}
