package com.torlanix.module.coupon.service

import java.util.Date

/**
 * A coupon that could not be collected: why, the server's message, and the dates that explain it.
 */
class CollectCouponException(val reason: Reason, val serverMessage: String, val data: Data = Data()) : Exception(serverMessage) {

    enum class Reason { NotInDate, AlreadyCollect, Other }

    class Data(
        val firstDownloadDateTime: Date? = null,
        val startDateTime: Date? = null,
        val endDateTime: Date? = null,
        val takenDateTime: Date? = null
    )
}
