package com.torlanix.data.model.cms.model.data

/**
 * Blog module A: its title and its articles.
 */
data class CmsBlogList(val cmsTitleResponse: CmsTitle, val cmsBlogAList: List<CmsBlogItem>, val moduleKey: String?)
