/*
 * Response envelope carrying one batch of sale pages with its total count, plus a message and
 * return code.
 */
package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

data class PromotionEngineSalePageList(
    @SerializedName("Data") val data: PromotionEngineSalePageListData,
    @SerializedName("Message") val message: String,
    @SerializedName("ReturnCode") val returnCode: String,
)
