/*
 * Each field copies the shopping cart's string id of the same name from com.torlanix.R, so cart
 * code can use these ids without importing that R class; the values are set once, when the class
 * loads.
 */
package app.core.module.shoppingcart;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class ResourceStringRes {

    public static final int shopping_cart_pay_use_ntd_detail = com.torlanix.R.string.shopping_cart_pay_use_ntd_detail;
    /**
     * The fee wordings come in pairs, a plain id and one ending in _temperature. If a resource is
     * renamed or removed and this line is left as it is, the build stops, because the R field it
     * reads no longer exists.
     */
    public static final int shoppingcart_already_reach_free_fee = com.torlanix.R.string.shoppingcart_already_reach_free_fee;
    public static final int shoppingcart_already_reach_free_fee_temperature = com.torlanix.R.string.shoppingcart_already_reach_free_fee_temperature;
    public static final int shoppingcart_can_book_pickup_date = com.torlanix.R.string.shoppingcart_can_book_pickup_date;
    public static final int shoppingcart_fix_shipping_fee = com.torlanix.R.string.shoppingcart_fix_shipping_fee;
    public static final int shoppingcart_fix_shipping_fee_temperature = com.torlanix.R.string.shoppingcart_fix_shipping_fee_temperature;
    public static final int shoppingcart_free_shipping_fee = com.torlanix.R.string.shoppingcart_free_shipping_fee;
    public static final int shoppingcart_free_shipping_fee_no_temperature_wording = com.torlanix.R.string.shoppingcart_free_shipping_fee_no_temperature_wording;
    public static final int shoppingcart_free_shipping_fee_wording = com.torlanix.R.string.shoppingcart_free_shipping_fee_wording;
    public static final int shoppingcart_freezer_temperature = com.torlanix.R.string.shoppingcart_freezer_temperature;
    public static final int shoppingcart_normal_temperature = com.torlanix.R.string.shoppingcart_normal_temperature;
    public static final int shoppingcart_not_reach_free_fee_temperature_wording = com.torlanix.R.string.shoppingcart_not_reach_free_fee_temperature_wording;
    public static final int shoppingcart_not_reach_free_fee_wording = com.torlanix.R.string.shoppingcart_not_reach_free_fee_wording;
    public static final int shoppingcart_refrigator_temperature = com.torlanix.R.string.shoppingcart_refrigator_temperature;

    /**
     * Only the static ids are meant to be read, so no instance of this class can be made.
     */
    private ResourceStringRes() {
    }
}
