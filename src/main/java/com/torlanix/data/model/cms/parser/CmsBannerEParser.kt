/*
 * Turns a BannerE CMS response into one banner module. The title, if present, becomes a CmsTitle,
 * and each banner item becomes a CmsBannerMaterial with image size, full image URL, navigation
 * target and fixed analytics tags. The page type given to the constructor picks the analytics
 * category set on each material. The resulting CmsBanner is paired with CmsModuleEnum.BannerE and
 * passed to CollectionUtils.wrapInList to form the returned list.
 */
package com.torlanix.data.model.cms.parser

import app.startup.SearchStrings
import app.core.api.cms.response.CmsResponse
import app.core.api.cms.response.module.banner.BannerEContent
import app.cms.page.CmsType
import app.widget.CollectionUtils
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial
import com.torlanix.data.model.cms.model.data.CmsTitle

internal class CmsBannerEParser(@JvmField val cmsType: CmsType, @JvmField val imageRoutePath: String?) :
    ICmsDataParser {

    override fun parse(response: CmsResponse): List<CmsModuleWrapper<CmsBanner>> {
        // The cast throws ClassCastException unless the content is a BannerEContent, so only
        // BannerE responses may be routed here.
        val bannerEContent = response.content as BannerEContent

        var cmsTitle = CmsTitle.Builder().build()
        if (bannerEContent.title != null) {
            cmsTitle = CmsTitle.Builder().title(bannerEContent.title.text)
                .isTurnOn(bannerEContent.title.isTurnOn).build()
        }

        // A null banner list or null items give an empty material list rather than failing; an
        // empty items list also yields no materials.
        val cmsBannerMaterialList = bannerEContent.banners?.items?.map { item ->
            val materialBuilder = CmsBannerMaterial.Builder()
                .apply {
                    // When size is null, height and width are left as the builder has them.
                    item.size?.let {
                        imgHeight(it.height)
                        imgWidth(it.width)
                    }
                }.imgUrl(
                    when {
                        // Both parts must be present: route "img/" with path "a.jpg" gives
                        // "img/a.jpg", and if either is null the URL is null.
                        imageRoutePath != null && item.imagePath != null -> imageRoutePath + item.imagePath

                        else -> null
                    }
                ).naviTargetUrl(item.naviUrl)
                .itemIndex(item.index)
                .strAction(SearchStrings.ga_action_clickhomepagebanner)
                .strLabel(SearchStrings.ga_label_brandtour)
                .strCarousel(null)
                .strStatic(null)
                .moduleKey(response.moduleKey)
                .title(bannerEContent.title?.text ?: "")
                .materialId("Banner005")

            // Page types other than these three leave the category unset.
            when (cmsType) {
                CmsType.MainPage -> materialBuilder.strCategory(SearchStrings.ga_data_category_favorite_homepage)
                CmsType.HiddenPage -> materialBuilder.strCategory(SearchStrings.ga_data_category_hiddenpage)
                CmsType.CustomPage -> materialBuilder.strCategory(SearchStrings.ga_data_category_custompage)
                else -> Unit
            }

            materialBuilder.build()
        } ?: emptyList()

        val cmsBanner = CmsBanner(cmsTitle, cmsBannerMaterialList)

        return CollectionUtils.wrapInList(
            CmsModuleWrapper(
                cmsModuleData = cmsBanner,
                cmsModuleEnum = CmsModuleEnum.BannerE
            )
        )
    }
}
