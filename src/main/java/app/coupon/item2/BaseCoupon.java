package app.coupon.item2;

import app.coupon.exchange.CouponSummary;

/**
 * A row of the coupon chooser (online use): the coupon it shows, or none for rows such as a separator or
 * the empty state.
 */
public class BaseCoupon {

    public final CouponSummary coupon;

    public BaseCoupon(CouponSummary coupon) {
        this.coupon = coupon;
    }

    public BaseCoupon() {
        this(null);
    }
}
