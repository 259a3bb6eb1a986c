/*
 * Response envelope for matched cart sale pages, where the list, each entry and the message are
 * nullable, so callers must null-check before use.
 */
package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

data class PromotionEngineMatchedCartSalePageListReturnCode(
    @SerializedName("Data") val data: List<PromotionEngineCalculateSalePage?>?,
    @SerializedName("Message") val message: String?,
    @SerializedName("ReturnCode") val returnCode: String,
)
