package app.core.feature.coupon.ui.online.use.item;

import app.coupon.item2.BaseCoupon;

/** Stands under the usable section's separator when no coupon can be used. */
public class CouponEmptyItem extends BaseCoupon {
}
