/*
 * Holds sale page results together with a separate total count, both read by Gson.
 */
package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

data class PromotionEngineSalePageListData(
    @SerializedName("SalePageList") val salePageList: List<SalePage>,
    @SerializedName("TotalCount") val totalCount: Int,
)
