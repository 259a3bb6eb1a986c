package app.main.module.shoppingcart.ui.checksalepage.extra.listener

/** Told when the buy-extra offer is loaded: its row goes into the cart list. */
interface BuyExtraListener {
    fun insertBuyExtraItem()
}
