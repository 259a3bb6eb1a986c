/*
 * One category's result, which groups its sale pages with the category id, order and maxCount
 * fields.
 */
package com.torlanix.data.model.home.productlist

data class SearchComposeByCategoryId(
    val maxCount: Int,
    val order: String,
    val salePageList: List<SalePage>,
    val shopCategoryId: Int
)
