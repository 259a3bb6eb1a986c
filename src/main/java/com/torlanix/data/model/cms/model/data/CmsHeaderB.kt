package com.torlanix.data.model.cms.model.data

/**
 * Header module B: a carousel and a list of banner pictures.
 */
data class CmsHeaderB(val carouselList: List<CmsBannerMaterial>, val bannerList: List<CmsBannerMaterial>)
