package app.coupon.item.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.coupon.R
import app.coupon.exchange.ECouponModel
import app.coupon.item.CouponProductAdapter
import app.widget.CollectionUtils

class CouponProductViewHolder(view: View, private val listener: CouponProductAdapter.Listener) : CouponViewHolderBase<ECouponModel>(view) {
    /**
     * Each cast throws if the layout lacks that id or holds a different widget class there, so ids
     * and types must match the layout.
     */
    val emptyImage by CollectionUtils.lazyInit { view.findViewById<View>(R.id.coupon_product_empty_empty) as ImageView }
    val titleView: TextView by CollectionUtils.lazyInit { view.findViewById<View>(R.id.coupon_product_txv_title) as TextView }
    val subtitleView: TextView by CollectionUtils.lazyInit { view.findViewById<View>(R.id.coupon_product_txv_subtitle) as TextView }
    val buttonView: TextView by CollectionUtils.lazyInit { view.findViewById<View>(R.id.coupon_product_btn) as TextView }
}
