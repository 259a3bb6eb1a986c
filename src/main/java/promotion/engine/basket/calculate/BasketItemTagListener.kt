package promotion.engine.basket.calculate

/**
 * Told when a SKU put into the promotion basket hits its sellable stock: qty is the most the
 * basket can hold of it.
 */
interface BasketItemTagListener {
    fun onMaxQtyReached(qty: Int)
}
