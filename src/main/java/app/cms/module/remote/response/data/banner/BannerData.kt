/*
 * Holds the parsed settings of banner modules A–D. CmsResponseMapper reads a module's attributes
 * into one of the four subclasses by its type. The subclasses add nothing to BannerData, so only
 * the class tells the module type apart.
 */
package app.cms.module.remote.response.data.banner

import app.cms.module.remote.response.data.TitleData

/** Settings of banners A–D: title and banner pictures. */
open class BannerData(val title: TitleData?, val items: BannerItems?)

class BannerItems(val items: List<BannerItemData>?)

/**
 * Every field may be null because Gson leaves any field missing from the JSON unset.
 */
class BannerItemData(
    val imagePath: String?,
    val imageSize: BannerImageSize?,
    val naviTargetUrl: String?,
    val itemIndex: Int?
)

class BannerImageSize(val width: Int, val height: Int)

class BannerAData(title: TitleData?, items: BannerItems?) : BannerData(title, items)

class BannerBData(title: TitleData?, items: BannerItems?) : BannerData(title, items)

class BannerCData(title: TitleData?, items: BannerItems?) : BannerData(title, items)

class BannerDData(title: TitleData?, items: BannerItems?) : BannerData(title, items)
