package app.core.feature.coupon.ui.online.use.item;

import app.coupon.exchange.CouponSummary;

/** The information row (range, rule, limit, end time) shown under the chosen coupon. */
public class CouponOnlineItem extends CouponSummaryItem {

    public CouponOnlineItem(CouponSummary summary) {
        super(summary);
    }
}
