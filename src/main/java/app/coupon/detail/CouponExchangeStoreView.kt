/*
 * Inflates the exchange-store layout into this LinearLayout and exposes its text fields and two
 * groups as properties, so callers can fill the text and set each group's visibility.
 */
package app.coupon.detail

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.coupon.filter.R

class CouponExchangeStoreView(context: Context) : LinearLayout(context) {

    val title: TextView
    val storeName: TextView
    val address: TextView
    val tel: TextView
    val noExchangeGroup: Group
    val canExchangeGroup: Group

    init {
        // Inflation must come first, because the findViewById lookups below search the children
        // that this call attaches.
        View.inflate(context, R.layout.coupon_detail_exchange_store, this)
        title = findViewById(R.id.coupon_detail_exchange_store_store_title)
        storeName = findViewById(R.id.coupon_detail_exchange_store_store_name)
        address = findViewById(R.id.coupon_detail_exchange_store_address)
        tel = findViewById(R.id.coupon_detail_exchange_store_tel)
        noExchangeGroup = findViewById(R.id.coupon_detail_exchange_store_group_no_exchange)
        canExchangeGroup = findViewById(R.id.coupon_detail_exchange_store_group_can_exchange)
    }

}
