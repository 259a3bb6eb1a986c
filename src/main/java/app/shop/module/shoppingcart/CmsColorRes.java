package app.shop.module.shoppingcart;

/** color resource ids the code reads through this class; each is the aapt-generated R id. */
public final class CmsColorRes {

    public static final int cms_color_black = com.torlanix.R.color.cms_color_black;
    public static final int cms_color_regularRed = com.torlanix.R.color.cms_color_regularRed;

    private CmsColorRes() {
    }
}
