package com.torlanix.data.model.promotion.v3

/**
 * Data and Message are non-null here, unlike the cart sale-page response.
 */
data class PromotionEngineIsMatchedUserScopesReturnCode(
    val Data: PromotionEngineIsMatchedUserScopesData,
    val Message: String,
    val ReturnCode: String,
)
