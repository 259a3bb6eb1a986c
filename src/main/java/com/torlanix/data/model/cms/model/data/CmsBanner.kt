package com.torlanix.data.model.cms.model.data

/**
 * A banner module (BannerA..E): its title and its pictures.
 */
data class CmsBanner(val cmsTitle: CmsTitle, val bannerList: List<CmsBannerMaterial>)
