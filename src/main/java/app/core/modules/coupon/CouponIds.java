package app.core.modules.coupon;

/** id resource ids the code reads through this class; each is the aapt-generated R id. */
public final class CouponIds {

    public static final int coupon_action_history = com.torlanix.R.id.coupon_action_history;
    public static final int large_picture_image = com.torlanix.R.id.large_picture_image;
    public static final int large_picture_layout = com.torlanix.R.id.large_picture_layout;

    private CouponIds() {
    }
}
