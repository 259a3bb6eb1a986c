package app.main.module.cart;

/** color resource ids the code reads through this class; each is the aapt-generated R id. */
public final class ResourceColorRes {

    public static final int cms_color_regularRed = com.torlanix.R.color.cms_color_regularRed;

    private ResourceColorRes() {
    }
}
