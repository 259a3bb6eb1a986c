package com.torlanix.data.model.cms.model.data

/**
 * Header module A: one list of banner pictures.
 */
data class CmsHeaderA(val bannerList: List<CmsBannerMaterial>)
