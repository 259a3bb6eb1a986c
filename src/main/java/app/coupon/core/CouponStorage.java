package app.coupon.core;

/**
 * The coupon module's local coupon store.
 */
public interface CouponStorage {
}
