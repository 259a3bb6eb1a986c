/*
 * Mirrors each layout the package's code reads as a public int field of the same name, copied from
 * the generated R.layout class when the class loads. The private constructor keeps it a holder of
 * constants.
 */
package app.cart.v4;

/** layout resource ids the code reads through this class; each is the aapt-generated R id. */
public final class ResourceLayoutRes {

    /**
     * A layout id names a whole file under res/layout, so each field needs a file of exactly that
     * name. Removing or renaming the file breaks compilation of its line.
     */
    public static final int bottom_sheet_dialog = com.torlanix.R.layout.bottom_sheet_dialog;
    public static final int checkoutanddelivery_radio_tag_layout = com.torlanix.R.layout.checkoutanddelivery_radio_tag_layout;
    public static final int shipping_delivery_summary = com.torlanix.R.layout.shipping_delivery_summary;
    public static final int shipping_radio_layout = com.torlanix.R.layout.shipping_radio_layout;
    public static final int shopping_cart_other_option_space = com.torlanix.R.layout.shopping_cart_other_option_space;
    public static final int shoppingcart_checkout_delivery = com.torlanix.R.layout.shoppingcart_checkout_delivery;
    public static final int shoppingcart_delivery_data = com.torlanix.R.layout.shoppingcart_delivery_data;
    /**
     * There are three separate head-item layouts, one each for the normal, freezer and
     * refrigerator names, and each is its own file and id.
     */
    public static final int shoppingcart_delivery_other_option_freezer_head_item = com.torlanix.R.layout.shoppingcart_delivery_other_option_freezer_head_item;
    public static final int shoppingcart_delivery_other_option_item = com.torlanix.R.layout.shoppingcart_delivery_other_option_item;
    public static final int shoppingcart_delivery_other_option_normal_head_item = com.torlanix.R.layout.shoppingcart_delivery_other_option_normal_head_item;
    public static final int shoppingcart_delivery_other_option_refrigerator_head_item = com.torlanix.R.layout.shoppingcart_delivery_other_option_refrigerator_head_item;
    public static final int shoppingcart_delivery_temperature_item = com.torlanix.R.layout.shoppingcart_delivery_temperature_item;
    public static final int shoppingcart_delivery_title = com.torlanix.R.layout.shoppingcart_delivery_title;
    public static final int shoppingcart_loyalty_point_dialog = com.torlanix.R.layout.shoppingcart_loyalty_point_dialog;
    public static final int shoppingcart_loyalty_point_footer = com.torlanix.R.layout.shoppingcart_loyalty_point_footer;
    public static final int shoppingcart_loyalty_point_footer_check_box = com.torlanix.R.layout.shoppingcart_loyalty_point_footer_check_box;
    public static final int shoppingcart_loyalty_point_footer_input_box = com.torlanix.R.layout.shoppingcart_loyalty_point_footer_input_box;

    /**
     * Private and empty, so no instance is ever created.
     */
    private ResourceLayoutRes() {
    }
}
