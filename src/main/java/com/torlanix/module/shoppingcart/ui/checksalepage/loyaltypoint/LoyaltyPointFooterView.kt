/*
 * Shows a loyalty-point footer whose layout depends on the display type in the data, and hides
 * itself completely for Hide. Each setData call clears the previous children, inflates one layout
 * into this view and wraps it in a holder. Every holder shares the single presenter that was
 * created with the view, and the holder then binds the data. onDataChanged is a public slot that
 * callers may set to receive validity, point discount and points used.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.cart.v4.ResourceLayoutRes
import shoppingcart.loyaltypoint.dialog.DisplayType
import shoppingcart.loyaltypoint.dialog.LoyaltyPointFooterData
import shoppingcart.loyaltypoint.dialog.LoyaltyPointFooterPresenter
import app.core.module.shoppingcart.ui.checksalepage.loyaltypoint.holder.LoyaltyPointCheckBoxHolder
import app.core.module.shoppingcart.ui.checksalepage.loyaltypoint.holder.LoyaltyPointFooterHolder
import app.core.module.shoppingcart.ui.checksalepage.loyaltypoint.holder.LoyaltyPointInputBoxHolder
import app.core.module.shoppingcart.ui.checksalepage.loyaltypoint.holder.LoyaltyPointViewHolder
import java.math.BigDecimal

class LoyaltyPointFooterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var onDataChanged: ((isValid: Boolean, pointDiscount: BigDecimal, pointUsed: BigDecimal) -> Unit)? = null

    private val presenter = LoyaltyPointFooterPresenter(this, context)

    fun setData(data: LoyaltyPointFooterData) {
        if (data.displayType != DisplayType.Hide) {
            isVisible = true
            // Each bind inflates a new layout into this view, so without clearing first, repeated
            // setData calls would stack footers on top of each other.
            removeAllViews()
            this.bind(data.displayType, data)
        } else isVisible = false
    }

    /**
     * Although declared on View, inflation always attaches to this LoyaltyPointFooterView.
     * View.inflate with a non-null root returns that root, so each holder receives the footer view
     * itself rather than the inflated child.
     */
    private fun View.bind(displayType: DisplayType, data: LoyaltyPointFooterData) {
        isVisible = true
        // RedeemedPoints and Unavailable share one layout. Any other type inflates nothing and binds
        // nothing, leaving the view visible but empty.
        val viewHolder: LoyaltyPointViewHolder? = when (displayType) {
            DisplayType.RedeemedPoints,
            DisplayType.Unavailable -> LoyaltyPointFooterHolder(
                inflate(context, ResourceLayoutRes.shoppingcart_loyalty_point_footer, this@LoyaltyPointFooterView),
                presenter
            )
            DisplayType.RedeemPartialOrAllPoints -> LoyaltyPointInputBoxHolder(
                inflate(context, ResourceLayoutRes.shoppingcart_loyalty_point_footer_input_box, this@LoyaltyPointFooterView),
                presenter
            )
            DisplayType.RedeemAllPoints -> LoyaltyPointCheckBoxHolder(
                inflate(context, ResourceLayoutRes.shoppingcart_loyalty_point_footer_check_box, this@LoyaltyPointFooterView),
                presenter
            )
            else -> null
        }
        viewHolder?.bind(data)
    }
}
