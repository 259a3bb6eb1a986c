package app.coupon.filter;

/** layout resource ids the code reads through this class; each is the aapt-generated R id. */
public final class CouponLayouts {

    public static final int coupon_product_category = com.torlanix.R.layout.coupon_product_category;
    public static final int coupon_product_coupon_view = com.torlanix.R.layout.coupon_product_coupon_view;
    public static final int coupon_product_empty = com.torlanix.R.layout.coupon_product_empty;
    public static final int detail_item = com.torlanix.R.layout.detail_item;

    private CouponLayouts() {
    }
}
