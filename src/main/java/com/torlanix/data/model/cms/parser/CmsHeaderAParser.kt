/*
 * Maps a HeaderA response's header banner list to CmsBannerMaterial entries carrying image size,
 * full URL, navigation target and fixed analytics tags. The entries are placed in a CmsHeaderA and
 * paired with CmsModuleEnum.HeaderA. When the list or its items are absent, two placeholder
 * materials are produced instead, so the header still receives entries.
 */
package com.torlanix.data.model.cms.parser

import app.startup.SearchStrings
import app.core.api.cms.response.CmsResponse
import app.core.api.cms.response.module.banner.BannerItem
import app.core.api.cms.response.module.header.HeaderContent
import app.widget.CollectionUtils
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial
import com.torlanix.data.model.cms.model.data.CmsHeaderA

internal class CmsHeaderAParser(@JvmField val imageRoutePath: String?) : ICmsDataParser {

    override fun parse(response: CmsResponse): List<CmsModuleWrapper<CmsHeaderA>> {
        val headerAContent = response.content as HeaderContent
        // The let only reads items from the list it checked, so this is null when either the list
        // or its items is null; an empty items list maps to no entries and gets no placeholders.
        val bannerItems = headerAContent.headerBannerList?.let {
            headerAContent.headerBannerList.items
        }?.map { item ->
            CmsBannerMaterial.Builder().apply {
                // Without a size, height and width are not set on the builder.
                item.size?.let {
                    imgHeight(it.height)
                    imgWidth(it.width)
                }
            }.imgUrl(getImageUrl(item, imageRoutePath))
                .naviTargetUrl(item.naviUrl)
                .itemIndex(item.index)
                .moduleKey(response.moduleKey)
                .strStatic(null)
                .materialId("Brand001")
                .strAction(SearchStrings.ga_action_clickhomepagebanner)
                .strLabel(SearchStrings.ga_label_brandtour)
                .strCarousel(SearchStrings.ga_action_carouselbanner)
                .strCategory(SearchStrings.ga_data_category_favorite_homepage)
                .build()
        } ?: (0..1).map {
            // The range 0..1 yields indices 0 and 1. Placeholders have a null URL, a fixed 100 by
            // 57 size, and no navigation target or module key.
            CmsBannerMaterial.Builder()
                .imgUrl(null)
                .imgWidth(100)
                .imgHeight(57)
                .strStatic(null)
                .materialId("Brand001")
                .strAction(SearchStrings.ga_action_clickhomepagebanner)
                .strLabel(SearchStrings.ga_label_brandtour)
                .strCarousel(SearchStrings.ga_action_carouselbanner)
                .strCategory(SearchStrings.ga_data_category_favorite_homepage)
                .itemIndex(it)
                .build()
        }

        return CollectionUtils.wrapInList(
            CmsModuleWrapper(
                cmsModuleData = CmsHeaderA(
                    bannerList = bannerItems
                ),
                cmsModuleEnum = CmsModuleEnum.HeaderA
            )
        )
    }

    /**
     * Both route and path must be non-null, otherwise the result is null; "img/" plus "h.jpg"
     * gives "img/h.jpg".
     */
    private fun getImageUrl(item: BannerItem, imageRoutePath: String?): String? {
        return if (imageRoutePath != null && item.imagePath != null) imageRoutePath + item.imagePath else null
    }
}
