/*
 * Binds a CouponItem's summary into a CouponItemView, showing its discount text and name plus at
 * most one error message. The casts throw if the view is not a CouponItemView or the data is not a
 * CouponItem.
 */
package app.coupon.holder

import android.view.View
import app.coupon.exchange.CouponSummary
import app.coupon.filter.CouponStrings
import app.coupon.item2.CouponItem
import app.shophome.mapper.CouponDiscountUtils
import coupon.online.use.view.CouponItemView

class CouponHolder(view: View) : BaseCouponHolder(view) {

    val view = view as CouponItemView

    override fun bind(data: Any?, position: Int) {
        val coupon: CouponSummary = (data as CouponItem).coupon
        view.coupon = coupon
        view.price.text = CouponDiscountUtils.getDiscountText(view.context, coupon)
        view.name.text = coupon.name
        // The product check wins: a coupon failing both checks shows only the no-usable-product
        // message.
        if (!coupon.canUseProduct) {
            view.error.text = view.context.getString(CouponStrings.coupon_online_use_no_can_use_product)
            view.error.visibility = View.VISIBLE
        } else if (!coupon.reachedCostMoney) {
            view.error.text = view.context.getString(CouponStrings.coupon_online_use_no_reach_cost_money)
            view.error.visibility = View.VISIBLE
        } else {
            // Hiding the error clears any message left from an earlier bind of this recycled view.
            view.error.visibility = View.GONE
        }
    }
}
