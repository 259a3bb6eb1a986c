package app.startup.data.model.coupon

/** A store coupon of the shop's coupon list: id, use period (epoch millis) and kind. */
data class CouponModel(
    val couponId: Int,
    val startDateTime: Long,
    val endDateTime: Long,
    val couponType: String
)
