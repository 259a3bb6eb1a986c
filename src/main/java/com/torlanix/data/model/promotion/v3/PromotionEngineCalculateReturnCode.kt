/*
 * Wraps the calculation response. Gson fills the private fields by key, and callers read them
 * through the getters. Data and message may be null.
 */
package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

data class PromotionEngineCalculateReturnCode(
    @SerializedName("Data") private val data: PromotionEngineCalculateData?,
    @SerializedName("Message") private val message: String?,
    @SerializedName("ReturnCode") private val returnCode: String
) {
    fun getData() = data

    fun getMessage() = message

    fun getReturnCode() = returnCode
}
