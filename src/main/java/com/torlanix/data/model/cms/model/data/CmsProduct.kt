package com.torlanix.data.model.cms.model.data

/**
 * A sale page a product module shows.
 */
data class CmsProduct(val salePageId: Int, val title: String?)
