/*
 * Holder for an ECouponModel row that keeps the adapter listener and exposes an image, a message,
 * a hint and an action button. Each view is found by id and cast inside a CollectionUtils.lazyInit
 * block, so the layout must supply those ids with matching view types.
 */
package app.coupon.item.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.coupon.R
import app.coupon.exchange.ECouponModel
import app.coupon.item.CouponProductAdapter
import app.widget.CollectionUtils

class CouponProductViewHolder(view: View, val listener: CouponProductAdapter.Listener?) : CouponViewHolderBase<ECouponModel>(view) {
    val imageView by CollectionUtils.lazyInit { view.findViewById<View>(R.id.coupon_product_empty_empty) as ImageView }
    val messageView: TextView by CollectionUtils.lazyInit { view.findViewById<View>(R.id.coupon_product_txv_title) as TextView }
    val hintView: TextView by CollectionUtils.lazyInit { view.findViewById<View>(R.id.coupon_product_txv_subtitle) as TextView }
    val actionButton: TextView by CollectionUtils.lazyInit { view.findViewById<View>(R.id.coupon_product_btn) as TextView }
}
