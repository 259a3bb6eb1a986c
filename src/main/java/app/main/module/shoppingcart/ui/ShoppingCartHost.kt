package app.main.module.shoppingcart.ui

import app.main.module.shoppingcart.ui.checksalepage.extra.BuyExtraHelper
import app.main.module.shoppingcart.ui.checksalepage.extra.ThresholdExtraHelper
import e.a.a.a.clicks.CheckoutLoader

/**
 * The activity that hosts the cart steps (ShoppingCartActivity): it loads the cart for them, keeps
 * the buy-extra and spend-threshold offers of the cart screen, and is told when a step stops.
 */
interface ShoppingCartHost : CheckoutLoader {
    fun getBuyExtraHelper(): BuyExtraHelper?
    fun getThresholdExtraHelper(): ThresholdExtraHelper?

    /** The step is no longer shown: a cart request still running is dropped. */
    fun notifyStop()
}
