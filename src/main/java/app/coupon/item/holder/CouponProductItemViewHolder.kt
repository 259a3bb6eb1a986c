/*
 * Holder for a SalePage2 product row. Tapping the item view calls the listener's onProductClick
 * with salePage and the adapter position. Nothing happens while either the listener or salePage is
 * null, so salePage must be set when the row is bound.
 */
package app.coupon.item.holder

import android.view.View
import app.analytics.SearchItemClickListener
import app.coupon.item.CouponProductAdapter
import app.salepage.ui.model.SalePage2

class CouponProductItemViewHolder(
        view: View,
        private val listener: CouponProductAdapter.Listener?,
        val itemClickListener: SearchItemClickListener<SalePage2>?,
        val source: String,
        val tag: String
) : CouponViewHolderBase<SalePage2>(view) {
    var salePage: SalePage2? = null

    init {
        view.setOnClickListener {
            listener?.run {
                salePage?.let {
                    onProductClick(it, adapterPosition)
                }
            }
        }
    }
}
