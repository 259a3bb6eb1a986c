/*
 * Holder for a CategoryWrapper row exposing title and count views; both are found by id and cast
 * inside CollectionUtils.lazyInit blocks, so the layout must supply TextViews with those ids.
 */
package app.coupon.item.holder

import android.view.View
import android.widget.TextView
import app.categorytree.wrapper.CategoryWrapper
import app.coupon.R
import app.coupon.item.CouponProductAdapter
import app.widget.CollectionUtils

class CouponCategoryViewHolder(
    view: View,
    val listener: CouponProductAdapter.Listener?
) : CouponViewHolderBase<CategoryWrapper>(view) {

    val titleView: TextView by CollectionUtils.lazyInit { view.findViewById<View>(R.id.coupon_product_category_content) as TextView }
    val countView: TextView by CollectionUtils.lazyInit { view.findViewById<View>(R.id.coupon_product_category_count) as TextView }
}
