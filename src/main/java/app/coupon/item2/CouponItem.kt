/*
 * Wraps a CouponSummary as a list item through BaseCoupon.
 */
package app.coupon.item2

import app.coupon.exchange.CouponSummary

class CouponItem(coupon: CouponSummary) : BaseCoupon(coupon)
