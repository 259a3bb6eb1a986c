/*
 * Product module with a title, products and key; @JvmOverloads lets Java callers omit the nullable
 * info and card edge, and product can be reassigned.
 */
package com.torlanix.data.model.cms.model.data

class CmsProductA @JvmOverloads constructor(
    val productAInfo: CmsProductAInfo? = null,
    val productCardEdge: CmsProductCardEdge? = null,
    val title: CmsTitle,
    var product: List<CmsProduct>,
    val moduleKey: String
)
