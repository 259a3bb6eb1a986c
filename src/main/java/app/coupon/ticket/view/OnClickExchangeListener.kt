package app.coupon.ticket.view

import app.coupon.exchange.ECouponModel

/** Told when a card's point-exchange button is tapped. */
interface OnClickExchangeListener {
    fun onClickExchange(coupon: ECouponModel)
}
