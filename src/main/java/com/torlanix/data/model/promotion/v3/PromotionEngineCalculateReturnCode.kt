package com.torlanix.data.model.promotion.v3

/**
 * Data and Message may be null, so readers must check Data first.
 */
data class PromotionEngineCalculateReturnCode(
    val Data: PromotionEngineCalculateData?,
    val Message: String?,
    val ReturnCode: String
)
