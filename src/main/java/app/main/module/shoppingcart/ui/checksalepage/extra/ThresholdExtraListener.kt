package app.main.module.shoppingcart.ui.checksalepage.extra

/** Told when the spend-threshold offer is loaded: its row goes into the cart list. */
interface ThresholdExtraListener {
    fun insertCartItem()
}
