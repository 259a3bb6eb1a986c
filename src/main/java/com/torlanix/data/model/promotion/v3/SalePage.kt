/*
 * Describes one sale page item as Gson maps it from capitalized JSON keys. Price and SuggestPrice
 * are BigDecimal, so decimal amounts keep their exact value instead of binary floating-point
 * approximations.
 */
package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class SalePage(
    @SerializedName("IsAppOnly") val isAppOnly: Boolean,
    @SerializedName("IsSoldOut") val isSoldOut: Boolean,
    @SerializedName("Price") val price: BigDecimal,
    @SerializedName("Rank") val rank: Int,
    @SerializedName("SalePageId") val salePageId: Int,
    @SerializedName("SalePageImageUrl") val salePageImageUrl: String,
    @SerializedName("SuggestPrice") val suggestPrice: BigDecimal,
    @SerializedName("Title") val title: String,
    @SerializedName("SellingQty") val sellingQty: Int,
)
