package com.torlanix.module.shoppingcart.ui.promotion

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import app.shoppingcart.checkout.CartAdapter
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList

/**
 * One promotion of a cart item: its title, bold once its condition is met. A tap opens the
 * promotion's page (through the cart's listener). With mutually exclusive promotions only the
 * matched one counts, so the others are dimmed.
 */
class PromotionView(context: Context) : TextView(context) {

    fun bind(isMutuallyExclusive: Boolean, promotion: SalePagePromotionList, listener: CartAdapter.PromotionListener?) {
        val matched = promotion.getIsConditionMatched()
        text = promotion.title
        setTypeface(null, if (matched) Typeface.BOLD else Typeface.NORMAL)
        alpha = if (isMutuallyExclusive && !matched) 0.5f else 1f
        setOnClickListener {
            listener?.onPromotionClick(promotion.promotionId, promotion.typeDef ?: "", matched)
        }
    }
}
