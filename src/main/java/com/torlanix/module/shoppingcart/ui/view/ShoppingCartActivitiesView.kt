package com.torlanix.module.shoppingcart.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList

/** The promotions of a cart item, one row each (the cart row adds them in promotions' order). */
class ShoppingCartActivitiesView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var promotions: ArrayList<SalePagePromotionList> = ArrayList()

    init {
        orientation = VERTICAL
    }

    fun addPromotions(list: List<SalePagePromotionList>) {
        promotions.addAll(list)
    }
}
