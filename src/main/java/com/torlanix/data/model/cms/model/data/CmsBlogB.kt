package com.torlanix.data.model.cms.model.data

/**
 * Blog module B: a title and one block of HTML.
 */
data class CmsBlogB(val cmsTitle: CmsTitle, val moduleKey: String?, val detail: CmsBlogBDetail)
