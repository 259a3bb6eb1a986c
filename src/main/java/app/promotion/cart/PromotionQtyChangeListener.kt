/*
 * Forwards a basket item's max-quantity event to the fragment, which shows the quantity message
 * for the given limit.
 */
package app.promotion.cart

import android.annotation.SuppressLint
import promotion.engine.basket.calculate.BasketItemTagListener

class PromotionQtyChangeListener(private val fragment: PromotionDetailFragment) : BasketItemTagListener {
    @SuppressLint("StringFormatInvalid")
    override fun onMaxQtyReached(qty: Int) {
        fragment.showQtyMessage(qty)
    }
}
