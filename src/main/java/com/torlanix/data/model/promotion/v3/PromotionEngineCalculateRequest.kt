package com.torlanix.data.model.promotion.v3

/**
 * Sends sale pages of the same type the calculate data returns.
 */
data class PromotionEngineCalculateRequest(
    val PromotionId: Int,
    val ShopId: Int,
    val SalePageList: List<PromotionEngineCalculateSalePage>,
)
