/*
 * Holds what Gson parses from a promotion calculation result. It has whether the discount
 * threshold is reached, the discount and price totals as BigDecimal, display titles, and the sale
 * pages the result covers.
 */
package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * The JSON keys come from the SerializedName values, not the property names. Gson sets fields by
 * reflection, so a missing key can leave a non-null property null.
 */
data class PromotionEngineCalculateData(
    @SerializedName("IsReachedDiscountThreshold") val isReachedDiscountThreshold: Boolean,
    @SerializedName("PromotionConditionTitle") val promotionConditionTitle: String,
    @SerializedName("PromotionDiscount") val promotionDiscount: BigDecimal,
    @SerializedName("PromotionDiscountTitle") val promotionDiscountTitle: String,
    @SerializedName("PromotionId") val promotionId: Int,
    @SerializedName("RecommendConditionTitle") val recommendConditionTitle: String,
    @SerializedName("SalePageList") val salePageList: List<PromotionEngineCalculateSalePage>,
    @SerializedName("ShopId") val shopId: Int,
    @SerializedName("Tags") val tags: String,
    @SerializedName("TotalPrice") val totalPrice: BigDecimal,
    @SerializedName("TotalQty") val totalQty: Int,
    @SerializedName("TotalOriginalPrice") val totalOriginalPrice: BigDecimal,
)
