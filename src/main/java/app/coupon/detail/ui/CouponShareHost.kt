package app.coupon.detail.ui

interface CouponShareHost {
	val isActive: Boolean
	fun reload()
	/** Drops the requests still pending, when the screen's views go. */
	fun dispose()
	val status: Int
	val title: String
}
