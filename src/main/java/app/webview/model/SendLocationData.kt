package app.webview.model

/**
 * What the store-selection page sends through SEND_LOCATION_DATA: the coupon, its point cost, the
 * chosen store and the texts of the exchange confirmation.
 */
class SendLocationData(
    val couponId: Int,
    val pointCost: Int,
    val locationId: Int,
    val pointText: String,
    val couponText: String
)
