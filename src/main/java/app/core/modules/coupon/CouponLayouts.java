package app.core.modules.coupon;

/** layout resource ids the code reads through this class; each is the aapt-generated R id. */
public final class CouponLayouts {

    public static final int large_picture_layout = com.torlanix.R.layout.large_picture_layout;

    private CouponLayouts() {
    }
}
