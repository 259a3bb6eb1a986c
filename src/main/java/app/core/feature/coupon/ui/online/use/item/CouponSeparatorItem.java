package app.core.feature.coupon.ui.online.use.item;

import app.coupon.item2.BaseCoupon;

/** The title over a section of the picker. */
public class CouponSeparatorItem extends BaseCoupon {
    public final String title;

    public CouponSeparatorItem(String title) {
        this.title = title;
    }
}
