/*
 * Holds six string resource ids copied from the main module's R class, so cart code can refer to
 * them through this class.
 */
package app.main.module.cart;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class ResourceStringRes {

    /**
     * Each field mirrors the R entry of the same name; removing that resource breaks compilation
     * here.
     */
    public static final int shopping_cart_pay_use_ntd = com.torlanix.R.string.shopping_cart_pay_use_ntd;
    public static final int shoppingcart_free_shipping_fee = com.torlanix.R.string.shoppingcart_free_shipping_fee;
    public static final int shoppingcart_lack_money_for_free_shipping_fee = com.torlanix.R.string.shoppingcart_lack_money_for_free_shipping_fee;
    public static final int shoppingcart_normal_shipping_fee = com.torlanix.R.string.shoppingcart_normal_shipping_fee;
    public static final int shoppingcart_shipping_qty_product = com.torlanix.R.string.shoppingcart_shipping_qty_product;
    public static final int shoppingcart_summary_shipping_fee_wording = com.torlanix.R.string.shoppingcart_summary_shipping_fee_wording;

    /**
     * The private constructor keeps the class from being instantiated elsewhere.
     */
    private ResourceStringRes() {
    }
}
