package app.core.api.cms.response.module.header

import app.core.api.cms.response.module.banner.BannerList

/** Header A shows headerBannerList; header B a carousel and a banner list. */
class HeaderContent(val headerBannerList: BannerList?, val carouselList: BannerList?, val bannerList: BannerList?)
