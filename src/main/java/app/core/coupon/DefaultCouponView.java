package app.core.coupon;

/**
 * The coupon view the coupon screens use unless a module supplies another (ViewStateHolder).
 */
public class DefaultCouponView {
}
