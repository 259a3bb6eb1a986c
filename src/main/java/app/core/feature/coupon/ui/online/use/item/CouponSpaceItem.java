package app.core.feature.coupon.ui.online.use.item;

import app.coupon.exchange.CouponSummary;

/** The "use no coupon" choice after the usable coupons (its summary is null). */
public class CouponSpaceItem extends CouponSummaryItem {

    public CouponSpaceItem(CouponSummary summary) {
        super(summary);
    }
}
