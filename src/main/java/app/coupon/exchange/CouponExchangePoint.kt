/*
 * Pairs a dialog message string with a long slave identifier.
 */
package app.coupon.exchange

data class CouponExchangePoint(val DialogMessage: String, val SlaveId: Long)
