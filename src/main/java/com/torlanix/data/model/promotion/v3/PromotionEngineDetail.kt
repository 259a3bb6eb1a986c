package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/**
 * Answer of PromotionEngine/GetDetail: the promotion, its rules and its sale page groups.
 */
data class PromotionEngineDetail(
    @SerializedName("ReturnCode") val returnCode: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Data") val data: PromotionEngineDetailData?
)
