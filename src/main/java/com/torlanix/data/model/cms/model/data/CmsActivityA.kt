package com.torlanix.data.model.cms.model.data

/**
 * Activity module A: a countdown between two times with its colours.
 */
data class CmsActivityA(val title: CmsTitle, val moduleKey: String?, val detail: CmsActivityADetail)
