package com.torlanix.data.model.cms.model.data

/**
 * Where product module A takes its sale pages from.
 */
data class CmsProductAInfo(val categoryId: Int?, val moduleKey: String?, val productCount: Int)
