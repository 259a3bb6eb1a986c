package app.coupon.item.holder

import android.view.View
import app.categorytree.wrapper.CategoryWrapper
import app.coupon.exchange.ECouponModel

/** The coupon row's use button: opens the coupon, where an in-store coupon is used. */
class CouponCardClickListener(private val holder: CouponCardViewHolder, private val coupon: ECouponModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onCouponClick(coupon)
    }
}

/** The category row: opens the category tree. */
class CouponCategoryClickListener(private val holder: CouponCategoryViewHolder, private val wrapper: CategoryWrapper) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onCategoryClick(wrapper)
    }
}

/** The no-products row's button of an in-store coupon: shows its stores. */
class CouponProductEmptyClickListener(private val holder: CouponProductViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onMoreClick()
    }
}
