package app.coupon.core;

/**
 * The coupon module's formatter, provided by the component.
 */
public class CouponFormatter {
}
