package app.shop.module.shoppingcart.service

/**
 * A cart host that shows a cart step's warning (an empty message: go back to the cart's first
 * step and reload it).
 */
interface ShoppingCartErrorListener {
    fun onError(message: String)
}
