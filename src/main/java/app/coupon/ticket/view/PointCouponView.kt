/*
 * Card whose button shows the coupon's point cost on the invalid-button background, with the black
 * star beside the member level.
 */
package app.coupon.ticket.view

import android.content.Context
import android.view.View
import app.coupon.filter.CouponStrings
import app.coupon.R

class PointCouponView(context: Context) : CouponCardView(context, null, 0) {

  override fun applyStyle() {
    val drawable = resources.getDrawable(R.drawable.ic_star_shape_black, null)
    memberLevel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
  }

  override fun bindExchangeButton(points: Double) {

    // No click listener is attached here, and toInt truncates the points, so 10.5 shows as "10".
    exchangeButton.visibility = View.VISIBLE
    exchangeButton.setBackgroundResource(R.drawable.coupon_invalid_btn_bg)
    exchangeButton.text = context.getString(CouponStrings.coupon_point_exchange_list_point_exchange,
        points.toInt().toString())
  }
}
