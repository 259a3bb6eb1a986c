/*
 * Card whose button offers the coupon for its exchange points and forwards taps to an optional
 * exchange listener.
 */
package app.coupon.ticket.view

import android.content.Context
import android.view.View
import app.coupon.filter.CouponStrings
import app.coupon.R
import app.ui.navigation.ButtonThemer

class ExchangeCouponView(context: Context) : CouponCardView(context, null, 0) {

  private var clickExchangeListener: OnClickExchangeListener? = null

  override fun applyStyle() {
    val drawable = resources.getDrawable(R.drawable.ic_star_shape_black, null)
    memberLevel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
  }

  override fun bindExchangeButton(points: Double) {
    exchangeButton.visibility = View.VISIBLE
    // Points are truncated, not rounded, so 99.9 shows as "99".
    exchangeButton.text = context.getString(
        CouponStrings.coupon_point_exchange_list_point_exchange,
        points.toInt().toString())
    ButtonThemer.getInstance()
        .applyButtonTheme(exchangeButton)

    // The listener and the coupon are read at tap time, so the listener may be set before or after
    // binding. If no listener is set, the tap does nothing.
    exchangeButton.setOnClickListener {
      clickExchangeListener?.onClickExchange(coupon)
    }
  }

  fun setOnClickExchangeListener(listener: OnClickExchangeListener) {
    clickExchangeListener = listener
  }
}
