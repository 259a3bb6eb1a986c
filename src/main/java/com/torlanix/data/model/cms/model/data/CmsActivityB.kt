/*
 * Groups an activity module's title, promotion list and key, exposing the constructor arguments as
 * title and cmsPromotionList.
 */
package com.torlanix.data.model.cms.model.data

class CmsActivityB(cmsTitle: CmsTitle, promotionList: List<CmsPromotion>, val moduleKey: String) {
    val title: CmsTitle = cmsTitle
    val cmsPromotionList: List<CmsPromotion> = promotionList
}
