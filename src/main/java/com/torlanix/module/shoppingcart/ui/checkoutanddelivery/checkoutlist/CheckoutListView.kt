/*
 * A vertical LinearLayout that creates its own CheckoutViewItemAdapter when constructed and
 * exposes a settable item click listener, which starts as null until a caller assigns it.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.checkout.ui.CheckoutViewItemAdapter
import app.checkout.ui.CheckoutViewItemClickListener

class CheckoutListView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    init {
        orientation = VERTICAL
    }

    val adapter = CheckoutViewItemAdapter()

    var onCheckoutViewItemClickListener: CheckoutViewItemClickListener? = null
}
