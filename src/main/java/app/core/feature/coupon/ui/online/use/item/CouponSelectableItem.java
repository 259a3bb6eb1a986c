package app.core.feature.coupon.ui.online.use.item;

import app.coupon.exchange.CouponSummary;

/** A usable coupon the member can choose for the cart. */
public class CouponSelectableItem extends CouponSummaryItem {

    public CouponSelectableItem(CouponSummary summary) {
        super(summary);
    }
}
