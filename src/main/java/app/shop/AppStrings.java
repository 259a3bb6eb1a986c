/*
 * Holds the string ids for the checkout-and-delivery analytics labels and the OK text as static
 * constants, so Java callers reach them through this class instead of the R class.
 */
package app.shop;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class AppStrings {

    /**
     * Each field points at the R.string entry of the same name, so removing or renaming that
     * resource breaks compilation here.
     */
    public static final int ga_btn_press = com.torlanix.R.string.ga_btn_press;
    public static final int ga_shoppingcart_checkout_and_delivery = com.torlanix.R.string.ga_shoppingcart_checkout_and_delivery;
    public static final int ga_shoppingcart_checkout_and_delivery_nextstep = com.torlanix.R.string.ga_shoppingcart_checkout_and_delivery_nextstep;
    public static final int ga_shoppingcart_checkout_and_delivery_page = com.torlanix.R.string.ga_shoppingcart_checkout_and_delivery_page;
    public static final int ga_shoppingcart_delivery_click_times = com.torlanix.R.string.ga_shoppingcart_delivery_click_times;
    public static final int ga_shoppingcart_other_option = com.torlanix.R.string.ga_shoppingcart_other_option;
    public static final int ga_shoppingcart_pay_click_times = com.torlanix.R.string.ga_shoppingcart_pay_click_times;
    public static final int ga_shoppingcart_payment_and_delivery_category = com.torlanix.R.string.ga_shoppingcart_payment_and_delivery_category;
    public static final int ok = com.torlanix.R.string.ok;

    /**
     * The private constructor keeps outside code from creating instances.
     */
    private AppStrings() {
    }
}
