package app.webview.model

/**
 * What the store-selection page sends through SEND_LOCATION_DATA: the coupon, its point cost and
 * the texts of the exchange confirmation.
 */
class SendLocationData(
    val couponId: Int,
    val pointCost: Int,
    val pointText: String,
    val couponText: String
)
