/*
 * Builds a HeaderB module from two banner lists in the same header content, a carousel list and a
 * banner list. Both lists run through one shared builder that fills size, URL, navigation and
 * common analytics tags. Each caller then sets its own strCarousel and strStatic before building.
 * A missing list is replaced by two placeholders, and the two results go into a CmsHeaderB paired
 * with CmsModuleEnum.HeaderB.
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
import com.torlanix.data.model.cms.model.data.CmsHeaderB

internal class CmsHeaderBParser(@JvmField val imageRoutePath: String?) : ICmsDataParser {

    override fun parse(response: CmsResponse): List<CmsModuleWrapper<CmsHeaderB>> {
        val headerBContent = response.content as HeaderContent

        // The two extractions are independent, so either may fall back to placeholders while the
        // other uses real items.
        val carouselItems = extractCarouselItems(headerBContent, response.moduleKey)

        val bannerItems = extractBannerItems(headerBContent, response.moduleKey)

        return CollectionUtils.wrapInList(
            CmsModuleWrapper(
                cmsModuleData = CmsHeaderB(
                    carouselList = carouselItems,
                    bannerList = bannerItems
                ),
                cmsModuleEnum = CmsModuleEnum.HeaderB
            )
        )
    }

    /**
     * Carousel list items get a null strCarousel and the static-banner action in strStatic, the
     * reverse of extractBannerItems. A null list or null items give two placeholders, and an empty
     * items list gives none.
     */
    private fun extractCarouselItems(content: HeaderContent, moduleKey: String?): List<CmsBannerMaterial> {
        return content.carouselList?.let {
            content.carouselList.items
        }?.map { item ->
            mapMaterialToItemBuilder(
                item = item,
                moduleKey = moduleKey
            ).strCarousel(null)
                .strStatic(SearchStrings.ga_action_staticbanner)
                .build()
        } ?: (0..1).map {
            // Indices 0 and 1 only set the count here; emptyItemBuilder sets no itemIndex,
            // navigation target or module key.
            emptyItemBuilder()
                .strCarousel(null)
                .strStatic(SearchStrings.ga_action_staticbanner)
                .build()
        }
    }

    /**
     * Banner list items get the carousel-banner action in strCarousel and a null strStatic. A null
     * list or null items give two placeholders, and an empty items list gives none.
     */
    private fun extractBannerItems(content: HeaderContent, moduleKey: String?): List<CmsBannerMaterial> {
        return content.bannerList?.let {
            content.bannerList.items
        }?.map { item ->
            mapMaterialToItemBuilder(
                item = item,
                moduleKey = moduleKey
            ).strCarousel(SearchStrings.ga_action_carouselbanner)
                .strStatic(null)
                .build()
        } ?: (0..1).map {
            emptyItemBuilder()
                .strCarousel(SearchStrings.ga_action_carouselbanner)
                .strStatic(null)
                .build()
        }
    }

    /**
     * Concatenates route and path only when both are non-null; otherwise returns null.
     */
    private fun getImageUrl(item: BannerItem, imageRoutePath: String?): String? {
        return if (imageRoutePath != null && item.imagePath != null) imageRoutePath + item.imagePath else null
    }

    /**
     * Returns the builder unbuilt so callers can add the list-specific tags and then call build. A
     * missing size gives 0 for both height and width, unlike the 100 by 57 placeholders.
     */
    private fun mapMaterialToItemBuilder(item: BannerItem, moduleKey: String?): CmsBannerMaterial.Builder {
        return CmsBannerMaterial.Builder()
            .imgHeight(item.size?.height ?: 0)
            .imgWidth(item.size?.width ?: 0)
            .imgUrl(getImageUrl(item, imageRoutePath))
            .naviTargetUrl(item.naviUrl)
            .itemIndex(item.index)
            .moduleKey(moduleKey)
            .strCategory(SearchStrings.ga_data_category_favorite_homepage)
            .strAction(SearchStrings.ga_action_clickhomepagebanner)
            .strLabel(SearchStrings.ga_label_brandtour)
            .materialId("Brand002")
    }

    private fun emptyItemBuilder(): CmsBannerMaterial.Builder {
        return CmsBannerMaterial.Builder()
            .imgUrl(null)
            .imgWidth(100)
            .imgHeight(57)
            .strStatic(null)
            .strCategory(SearchStrings.ga_data_category_favorite_homepage)
            .strAction(SearchStrings.ga_action_clickhomepagebanner)
            .strLabel(SearchStrings.ga_label_brandtour)
            .materialId("Brand002")
    }
}
