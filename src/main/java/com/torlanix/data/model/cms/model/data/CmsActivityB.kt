package com.torlanix.data.model.cms.model.data

/**
 * Data class, so equality and copy cover title, list and moduleKey together.
 */
data class CmsActivityB(
    val title: CmsTitle,
    val cmsPromotionList: List<CmsPromotion>,
    val moduleKey: String
)
