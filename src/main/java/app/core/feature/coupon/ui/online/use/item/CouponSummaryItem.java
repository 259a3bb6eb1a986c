package app.core.feature.coupon.ui.online.use.item;

import app.coupon.exchange.CouponSummary;
import app.coupon.item2.BaseCoupon;

/** A row of the cart's coupon picker that stands for one coupon (or for none); the picker marks the chosen one. */
public class CouponSummaryItem extends BaseCoupon {
    public final CouponSummary summary;
    public boolean selected;

    public CouponSummaryItem(CouponSummary summary) {
        super(summary);
        this.summary = summary;
    }
}
