package app.coupon.ticket.view

import app.coupon.exchange.ECouponModel

/** A coupon card: shows the coupon it is bound to. */
interface container {
    fun bindCoupon(coupon: ECouponModel)
}
