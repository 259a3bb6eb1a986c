/*
 * Collects the color resource ids that callers read through this class instead of through
 * com.torlanix.R.color. Each field is copied once, when the class initializes, and the private
 * constructor keeps the class from being instantiated, so it serves only as a holder of constants.
 */
package app.startup;

/** color resource ids the code reads through this class; each is the aapt-generated R id. */
public final class ColorResources {

    public static final int bg_secondary_tag_frame = com.torlanix.R.color.bg_secondary_tag_frame;
    public static final int cms_color_black_20 = com.torlanix.R.color.cms_color_black_20;
    public static final int cms_color_regularRed = com.torlanix.R.color.cms_color_regularRed;
    public static final int default_sub_theme_color = com.torlanix.R.color.default_sub_theme_color;
    public static final int font_secondary_tag = com.torlanix.R.color.font_secondary_tag;
    public static final int phone_number_input_text_disable_color = com.torlanix.R.color.phone_number_input_text_disable_color;
    public static final int phone_number_input_text_place_holder = com.torlanix.R.color.phone_number_input_text_place_holder;
    /**
     * Like every field here, the two shoppingcart_ entries hold resource ids, not ARGB values;
     * resolve them through a context's resources before you paint with them.
     */
    public static final int shoppingcart_non_use_next_step = com.torlanix.R.color.shoppingcart_non_use_next_step;
    public static final int shoppingcart_temperature_title = com.torlanix.R.color.shoppingcart_temperature_title;

    private ColorResources() {
    }
}
