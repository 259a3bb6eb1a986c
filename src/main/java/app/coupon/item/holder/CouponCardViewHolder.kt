/*
 * Holder for an ECouponModel coupon card that keeps the adapter listener and a source string. It
 * exposes the card background and use button, each found by id and cast inside a
 * CollectionUtils.lazyInit block, so the layout must supply those ids with matching view types.
 */
package app.coupon.item.holder

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.coupon.R
import app.coupon.exchange.ECouponModel
import app.coupon.item.CouponProductAdapter
import app.widget.CollectionUtils

class CouponCardViewHolder(view: View,
                           @JvmField val listener: CouponProductAdapter.Listener?,
                           val source: String) : CouponViewHolderBase<ECouponModel>(view) {
    val couponLayout by CollectionUtils.lazyInit { view.findViewById<View>(R.id.coupon_product_coupon_view_bg) as CardView }
    val useButton by CollectionUtils.lazyInit { view.findViewById<View>(R.id.coupon_product_coupon_view_btn) as TextView }
}
