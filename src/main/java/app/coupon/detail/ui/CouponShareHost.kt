package app.coupon.detail.ui

interface CouponShareHost {
	fun isActive(): Boolean
	fun reload()
	fun getStatus(): Int
	fun getTitle(): String
}
