package com.torlanix.module.shoppingcart.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList
import com.torlanix.module.shoppingcart.R

/** The gifts that come with a cart item: one line per gift, with its quantity. */
class ShoppingCartSalePageGiftViewV2(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setupGiftView(gifts: List<SalePageGiftList>?) {
        removeAllViews()
        gifts?.forEach { gift ->
            val line = TextView(context)
            line.text = context.getString(R.string.shoppingcart_gift_line, gift.title, gift.qty)
            addView(line)
        }
    }
}
