package app.coupon.di;

/**
 * The coupon module's object graph, as {@link CouponModule#component} holds it.
 */
public interface CouponInjector {
}
