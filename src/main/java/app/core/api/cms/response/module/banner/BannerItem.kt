/*
 * One banner's image path, size, link and index, and the list that holds the banners.
 */
package app.core.api.cms.response.module.banner

import app.core.api.cms.response.module.common.ImageSize

class BannerItem(val imagePath: String?, val size: ImageSize?, val naviUrl: String?, val index: Int?)

class BannerList(val items: List<BannerItem>?)
