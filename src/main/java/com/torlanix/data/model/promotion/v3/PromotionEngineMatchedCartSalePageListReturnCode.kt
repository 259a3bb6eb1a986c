package com.torlanix.data.model.promotion.v3

/**
 * Data, its entries and Message may be null; only ReturnCode is non-null.
 */
data class PromotionEngineMatchedCartSalePageListReturnCode(
    val Data: List<PromotionEngineCalculateSalePage?>?,
    val Message: String?,
    val ReturnCode: String,
)
