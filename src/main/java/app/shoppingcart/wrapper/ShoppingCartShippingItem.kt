package app.shoppingcart.wrapper

import app.core.list.ShoppingCartItem

/**
 * A cart row of a gift-coupon sale page that can't go with the chosen shipping type; its area id
 * is the gap left above it in the list.
 */
interface ShoppingCartShippingItem : ShoppingCartItem {
    fun getAreaId(): Int

    override fun getSpanSize(): Int = getAreaId()
}
