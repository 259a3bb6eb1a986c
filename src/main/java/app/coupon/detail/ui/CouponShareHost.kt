package app.coupon.detail.ui

interface CouponShareHost {
	val isActive: Boolean
	fun reload()
	val status: Int
	val title: String
}
