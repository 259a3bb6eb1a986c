/*
 * Gathers string ids for the cart's checkout-and-delivery step as static constants: labels, the
 * total price and a top-bar hint, the oversea weight message, an error message, analytics names
 * and the texts shown when a third-party app is not installed.
 */
package app.shop.module.shoppingcart;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class StringRes {

    /**
     * Each value is the resource id, not the text; callers resolve it with getString before
     * showing it.
     */
    public static final int checkout_delivery_shipping_method = com.torlanix.R.string.checkout_delivery_shipping_method;
    public static final int dialog_back_btn = com.torlanix.R.string.dialog_back_btn;
    public static final int fa_confirm_cart_list = com.torlanix.R.string.fa_confirm_cart_list;
    public static final int fa_shopping_cart = com.torlanix.R.string.fa_shopping_cart;
    /**
     * Field names match their R.string entries one for one, so renaming a resource means editing
     * its reference here too.
     */
    public static final int shoppingcart_checkout_and_delivery = com.torlanix.R.string.shoppingcart_checkout_and_delivery;
    public static final int shoppingcart_checkout_method = com.torlanix.R.string.shoppingcart_checkout_method;
    public static final int shoppingcart_checkout_top_bar_hint_free = com.torlanix.R.string.shoppingcart_checkout_top_bar_hint_free;
    public static final int shoppingcart_checkout_total_price = com.torlanix.R.string.shoppingcart_checkout_total_price;
    public static final int shoppingcart_continue = com.torlanix.R.string.shoppingcart_continue;
    public static final int shoppingcart_go_home = com.torlanix.R.string.shoppingcart_go_home;
    public static final int shoppingcart_oversea_weight_msg = com.torlanix.R.string.shoppingcart_oversea_weight_msg;
    public static final int shoppingcart_step2_api_error_message = com.torlanix.R.string.shoppingcart_step2_api_error_message;
    public static final int shoppingcart_third_party_not_install_cancel = com.torlanix.R.string.shoppingcart_third_party_not_install_cancel;
    public static final int shoppingcart_third_party_not_install_confirm = com.torlanix.R.string.shoppingcart_third_party_not_install_confirm;
    public static final int shoppingcart_third_party_not_install_message = com.torlanix.R.string.shoppingcart_third_party_not_install_message;

    /**
     * The private constructor keeps outside code from creating instances of this constant holder.
     */
    private StringRes() {
    }
}
