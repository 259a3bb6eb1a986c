package app.core.coupon;

/**
 * The coupon view the coupon screens use unless a module supplies another: coupons are shown as
 * their list cards.
 */
public class DefaultCouponView {
    public String getViewType() {
        return "card";
    }
}
