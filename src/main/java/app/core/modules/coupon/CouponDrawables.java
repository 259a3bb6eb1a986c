package app.core.modules.coupon;

/** drawable resource ids the code reads through this class; each is the aapt-generated R id. */
public final class CouponDrawables {

    public static final int ic_icon_history_big = com.torlanix.R.drawable.ic_icon_history_big;

    private CouponDrawables() {
    }
}
