/*
 * Gson reads the JSON key RefundECouponExchangePointEnabled into the Boolean enable.
 */
package com.torlanix.data.model.newo2o

import com.google.gson.annotations.SerializedName

data class RefundECouponExchangePointEnabled(
    @SerializedName("RefundECouponExchangePointEnabled")
    val enable: Boolean,
)
