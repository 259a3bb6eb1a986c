package com.torlanix.data.model.promotion.v3

/**
 * Response wrapper: Data holds the page list, alongside Message and ReturnCode.
 */
data class PromotionEngineSalePageList(
    val Data: PromotionEngineSalePageListData,
    val Message: String,
    val ReturnCode: String,
)
