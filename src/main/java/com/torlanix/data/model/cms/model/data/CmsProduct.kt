package com.torlanix.data.model.cms.model.data

/** A product card of a product A/B module; moduleKey and categoryId name the list it is tracked in. */
data class CmsProduct(
    val salePageId: Int,
    val title: String?,
    val price: Double = 0.0,
    val suggestPrice: Double = 0.0,
    val picUrl: String? = null,
    val moduleKey: String = "",
    val categoryId: String? = null
)
