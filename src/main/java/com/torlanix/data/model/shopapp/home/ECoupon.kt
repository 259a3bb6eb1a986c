/*
 * Describes one e-coupon by id, label and name, with start and end times held as TorlanixDate.
 */
package com.torlanix.data.model.shopapp.home

import com.torlanix.data.model.gson.TorlanixDate

data class ECoupon (
    val ECouponId: Int,
    val EndDateTime: TorlanixDate,
    val Label: String,
    val Name: String,
    val StartDateTime: TorlanixDate
)
