package promotion.engine.basket.calculate

/** Gets the sellable quantity of the SKU being put into the promotion basket. */
interface QuantityCallback {
    fun onQuantityChanged(newStock: Int)
}
