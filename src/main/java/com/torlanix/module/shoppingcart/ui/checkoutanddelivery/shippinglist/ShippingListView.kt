/*
 * A vertical LinearLayout that creates its own ShippingListAdapter when constructed and exposes a
 * settable shipping item click listener, which starts as null until a caller assigns it.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shippinglist

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.shipping.radio.ShippingListAdapter
import app.shipping.radio.ShippingViewItemClickListener

class ShippingListView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    init {
        orientation = VERTICAL
    }

    val adapter = ShippingListAdapter()

    var onShippingViewItemClickListener: ShippingViewItemClickListener? = null
}
