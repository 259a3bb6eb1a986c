/*
 * Request body Gson serializes to ask for one promotion's calculation in one shop over the given
 * sale pages.
 */
package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

data class PromotionEngineCalculateRequest(
    @SerializedName("PromotionId") val promotionId: Int,
    @SerializedName("ShopId") val shopId: Int,
    @SerializedName("SalePageList") val salePageList: MutableList<PromotionEngineCalculateSalePage>,
)
