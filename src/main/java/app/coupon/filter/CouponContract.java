package app.coupon.filter;

/** color resource ids the code reads through this class; each is the aapt-generated R id. */
public final class CouponContract {

    public static final int cms_color_black_40 = com.torlanix.R.color.cms_color_black_40;
    public static final int cms_color_regularRed = com.torlanix.R.color.cms_color_regularRed;
    public static final int cms_color_white = com.torlanix.R.color.cms_color_white;
    public static final int default_sub_theme_color = com.torlanix.R.color.default_sub_theme_color;

    private CouponContract() {
    }
}
