package com.torlanix.data.model.promotion.v3

import java.math.BigDecimal

/**
 * Price and SuggestPrice use BigDecimal, so amounts keep exact decimal values.
 */
data class SalePage(
    val IsAppOnly: Boolean,
    val IsSoldOut: Boolean,
    val Price: BigDecimal,
    val Rank: Int,
    val SalePageId: Int,
    val SalePageImageUrl: String,
    val SuggestPrice: BigDecimal,
    val Title: String,
    val SellingQty: Int,
)
