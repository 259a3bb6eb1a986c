/*
 * Re-exports color resource ids from the app's R.color as public static final ints, so code can
 * refer to them through one class. Each field holds the same int as its R.color namesake. The
 * private constructor leaves the static fields as the class's only use.
 */
package app.resource.drawable;

/** color resource ids the code reads through this class; each is the aapt-generated R id. */
public final class ColorIds {

    /**
     * Each value is copied from R when this class is initialised; a color is changed by editing
     * the resource, not these fields.
     */
    public static final int bg_item_navi = com.torlanix.R.color.bg_item_navi;
    public static final int bg_shophome_promotion = com.torlanix.R.color.bg_shophome_promotion;
    public static final int bg_shophome_tag_frame = com.torlanix.R.color.bg_shophome_tag_frame;
    public static final int btn_item_fav = com.torlanix.R.color.btn_item_fav;
    public static final int btn_item_fav_selected = com.torlanix.R.color.btn_item_fav_selected;
    public static final int cms_color_black = com.torlanix.R.color.cms_color_black;
    public static final int cms_color_black_865 = com.torlanix.R.color.cms_color_black_865;
    public static final int cms_color_regularBlue = com.torlanix.R.color.cms_color_regularBlue;
    public static final int cms_color_regularRed = com.torlanix.R.color.cms_color_regularRed;
    public static final int default_main_theme_color = com.torlanix.R.color.default_main_theme_color;
    public static final int default_main_theme_color_darken = com.torlanix.R.color.default_main_theme_color_darken;
    public static final int default_sub_theme_color = com.torlanix.R.color.default_sub_theme_color;
    public static final int font_navi_search = com.torlanix.R.color.font_navi_search;
    public static final int font_shophome_promotion = com.torlanix.R.color.font_shophome_promotion;
    public static final int font_shophome_tag_promotion = com.torlanix.R.color.font_shophome_tag_promotion;
    public static final int icon_sidebar_all_selected = com.torlanix.R.color.icon_sidebar_all_selected;
    public static final int ui_default = com.torlanix.R.color.ui_default;

    private ColorIds() {
    }
}
