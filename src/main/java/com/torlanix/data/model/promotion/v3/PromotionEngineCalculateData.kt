package com.torlanix.data.model.promotion.v3

import java.math.BigDecimal

/**
 * Amounts use BigDecimal so prices and discount stay exact decimals; SalePageList shares its
 * element type with the request.
 */
data class PromotionEngineCalculateData(
    val IsReachedDiscountThreshold: Boolean,
    val PromotionConditionTitle: String,
    val PromotionDiscount: BigDecimal,
    val PromotionDiscountTitle: String,
    val PromotionId: Int,
    val RecommendConditionTitle: String,
    val SalePageList: List<PromotionEngineCalculateSalePage>,
    val ShopId: Int,
    val Tags: String,
    val TotalPrice: BigDecimal,
    val TotalQty: Int,
    val TotalOriginalPrice: BigDecimal,
)
