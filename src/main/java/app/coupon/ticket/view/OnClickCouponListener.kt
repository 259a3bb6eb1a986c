package app.coupon.ticket.view

import app.coupon.exchange.ECouponModel

/** Told when a coupon card is tapped. */
fun interface OnClickCouponListener {
    fun onClickCoupon(coupon: ECouponModel)
}
