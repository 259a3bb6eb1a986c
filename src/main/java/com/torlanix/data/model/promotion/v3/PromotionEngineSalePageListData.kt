package com.torlanix.data.model.promotion.v3

/**
 * TotalCount is stored separately and is not computed from SalePageList.size.
 */
data class PromotionEngineSalePageListData(
    val SalePageList: List<SalePage>,
    val TotalCount: Int,
)
