package app.core.modules.coupon;

/** menu resource ids the code reads through this class; each is the aapt-generated R id. */
public final class CouponMenus {

    public static final int coupon_menu = com.torlanix.R.menu.coupon_menu;

    private CouponMenus() {
    }
}
