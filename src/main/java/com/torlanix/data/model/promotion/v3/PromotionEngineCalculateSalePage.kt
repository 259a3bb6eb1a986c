package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * One SKU in a promotion-engine basket, as sent to and returned by the calculate calls. qty is
 * changed in place when the same SKU is added again.
 */
data class PromotionEngineCalculateSalePage(
    @SerializedName("Price") val price: BigDecimal?,
    @SerializedName("Qty") var qty: Int,
    @SerializedName("SalePageId") val salePageId: Int,
    @SerializedName("SaleProductSKUId") val saleProductSKUId: Int,
    @SerializedName("SalePageImageUrl") val salePageImageUrl: String?,
    @SerializedName("SkuDisplayTitle") val skuDisplayTitle: String?,
    @SerializedName("SaleProductTitle") val saleProductTitle: String?,
    @SerializedName("MaxQty") val maxQty: Int,
    @SerializedName("TagIds") val tagIds: List<String>?
)
