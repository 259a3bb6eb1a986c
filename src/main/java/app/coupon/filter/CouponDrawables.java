package app.coupon.filter;

/** drawable resource ids the code reads through this class; each is the aapt-generated R id. */
public final class CouponDrawables {

    public static final int coupon_product_empty = com.torlanix.R.drawable.coupon_product_empty;
    public static final int coupon_product_empty_invalid = com.torlanix.R.drawable.coupon_product_empty_invalid;

    private CouponDrawables() {
    }
}
