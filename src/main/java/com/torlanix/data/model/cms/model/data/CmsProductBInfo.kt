package com.torlanix.data.model.cms.model.data

/**
 * Where product module B takes its sale pages from.
 */
data class CmsProductBInfo(val categoryId: Int?, val moduleKey: String?, val productCount: Int)
