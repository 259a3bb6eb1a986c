/*
 * Gson maps ReturnCode and Message as nullable strings and Data as one
 * RefundECouponExchangePointEnabled object.
 */
package com.torlanix.data.model.newo2o

import com.google.gson.annotations.SerializedName

data class RefundECouponExPointToggleResponse(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Data")
    val data: RefundECouponExchangePointEnabled,
)
