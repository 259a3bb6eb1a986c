/*
 * Mirrors each color resource the package reads as a public int field of the same name, copied
 * from the generated R.color class when this class loads.
 */
package app.cart.v4;

/** color resource ids the code reads through this class; each is the aapt-generated R id. */
public final class ResourceColorRes {

    public static final int cms_color_black_20 = com.torlanix.R.color.cms_color_black_20;
    public static final int cms_color_black_40 = com.torlanix.R.color.cms_color_black_40;
    public static final int cms_color_black_735 = com.torlanix.R.color.cms_color_black_735;
    public static final int cms_color_black_94 = com.torlanix.R.color.cms_color_black_94;
    public static final int cms_color_regularRed = com.torlanix.R.color.cms_color_regularRed;
    public static final int cms_color_regularYellow = com.torlanix.R.color.cms_color_regularYellow;
    public static final int cms_color_white = com.torlanix.R.color.cms_color_white;

    /**
     * Private and empty, so no instance is ever created.
     */
    private ResourceColorRes() {
    }
}
