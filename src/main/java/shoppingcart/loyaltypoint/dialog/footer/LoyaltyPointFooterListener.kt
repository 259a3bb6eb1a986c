package shoppingcart.loyaltypoint.dialog.footer

import shoppingcart.loyaltypoint.dialog.LoyaltyPointFooterDataWrapper
import java.math.BigDecimal

/** What the cart's points footer asks of its presenter. */
interface LoyaltyPointFooterListener {
    /** The member switched paying with points on or off, or chose how much. */
    fun notifyDataChanged(isUsing: Boolean, checkoutPoints: BigDecimal, checkoutDiscountPrice: BigDecimal)

    fun showDescriptionDialog(description: String)

    /** Opens the dialog where the member types the amount to pay with points. */
    fun showLoyaltyPointDialog(data: LoyaltyPointFooterDataWrapper)
}
