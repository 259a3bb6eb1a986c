/*
 * Mirrors each string resource the package's code reads as a public int field of the same name,
 * copied from the generated R.string class on class load. The field holds the id only; the text
 * comes from the resources at run time, so it follows the device language where translations
 * exist.
 */
package app.cart.v4;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class ResourceStringRes {

    /**
     * Getting the text needs a Context or Resources call such as getString. If a string takes
     * format arguments, they are supplied in that call, not here.
     */
    public static final int icon_common_down = com.torlanix.R.string.icon_common_down;
    public static final int icon_common_top = com.torlanix.R.string.icon_common_top;
    public static final int promotion_mutually_exclusive_dialog_message = com.torlanix.R.string.promotion_mutually_exclusive_dialog_message;
    public static final int promotion_mutually_exclusive_dialog_title = com.torlanix.R.string.promotion_mutually_exclusive_dialog_title;
    public static final int shoppingcart_can_book_pickup_date = com.torlanix.R.string.shoppingcart_can_book_pickup_date;
    public static final int shoppingcart_free_shipping_fee = com.torlanix.R.string.shoppingcart_free_shipping_fee;
    public static final int shoppingcart_freezer_temperature = com.torlanix.R.string.shoppingcart_freezer_temperature;
    public static final int shoppingcart_freezer_title = com.torlanix.R.string.shoppingcart_freezer_title;
    public static final int shoppingcart_loyalty_point_atmost_point = com.torlanix.R.string.shoppingcart_loyalty_point_atmost_point;
    public static final int shoppingcart_loyalty_point_atmost_point_alarm = com.torlanix.R.string.shoppingcart_loyalty_point_atmost_point_alarm;
    public static final int shoppingcart_loyalty_point_converted_currency = com.torlanix.R.string.shoppingcart_loyalty_point_converted_currency;
    public static final int shoppingcart_loyalty_point_converted_point = com.torlanix.R.string.shoppingcart_loyalty_point_converted_point;
    public static final int shoppingcart_loyalty_point_know_more = com.torlanix.R.string.shoppingcart_loyalty_point_know_more;
    public static final int shoppingcart_loyalty_point_remaining_point = com.torlanix.R.string.shoppingcart_loyalty_point_remaining_point;
    public static final int shoppingcart_more_for_free_delivery = com.torlanix.R.string.shoppingcart_more_for_free_delivery;
    public static final int shoppingcart_normal_temperature = com.torlanix.R.string.shoppingcart_normal_temperature;
    public static final int shoppingcart_promotion_match = com.torlanix.R.string.shoppingcart_promotion_match;
    public static final int shoppingcart_promotion_non_match = com.torlanix.R.string.shoppingcart_promotion_non_match;
    /**
     * Field names copy the resource names letter for letter, as with refrigator here beside
     * refrigerator in the title id below. Renaming either side alone stops this class compiling.
     */
    public static final int shoppingcart_refrigator_temperature = com.torlanix.R.string.shoppingcart_refrigator_temperature;
    public static final int shoppingcart_refrigerator_title = com.torlanix.R.string.shoppingcart_refrigerator_title;
    public static final int shoppingcart_store_list = com.torlanix.R.string.shoppingcart_store_list;
    public static final int shoppingcart_text_with_parentheses = com.torlanix.R.string.shoppingcart_text_with_parentheses;

    /**
     * Private and empty, so the class is never instantiated.
     */
    private ResourceStringRes() {
    }
}
