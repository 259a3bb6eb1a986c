package app.core.feature.coupon.ui.online.use.item;

import app.coupon.exchange.CouponSummary;

/** A coupon that can't be used online (the can't-use section). */
public class CouponOfflineItem extends CouponSummaryItem {

    public CouponOfflineItem(CouponSummary summary) {
        super(summary);
    }
}
