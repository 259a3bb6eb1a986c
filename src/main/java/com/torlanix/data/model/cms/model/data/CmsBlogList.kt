package com.torlanix.data.model.cms.model.data

/**
 * Blog module A: its title and its articles (cmsTitle and blogList as the page reads them).
 */
class CmsBlogList(cmsTitleResponse: CmsTitle, cmsBlogAList: List<CmsBlogItem>, val moduleKey: String?) {
    val cmsTitle: CmsTitle = cmsTitleResponse
    val blogList: List<CmsBlogItem> = cmsBlogAList
}
