package e.a.a.a.clicks

import app.callback.ErrorCallback
import app.data.shoppingcart.ShoppingCartCallback

/**
 * What the cart's host activity (ShoppingCartActivity) does for the cart and checkout steps:
 * fetch the member's cart (getShoppingCart), have the back end recalculate the stored cart with
 * the choices made so far (load), and drop a pending request (cancel).
 */
interface CheckoutLoader {
    fun getShoppingCart(callback: ShoppingCartCallback)
    fun load(callback: ShoppingCartCallback, errorCallback: ErrorCallback)
    fun cancel()
}
