/*
 * Converts a banner-A CMS response into one CmsBanner, wrapped with CmsModuleEnum.BannerA. Each
 * source item becomes a CmsBannerMaterial holding its size, an image URL built from the
 * constructor's route prefix, its navigation target and index, and the module key. It also gets
 * fixed tracking action and label strings, the raw title text and material id "Banner001". Its
 * category string is chosen by the page type the parser was built with.
 */
package com.torlanix.data.model.cms.parser

import app.startup.SearchStrings
import app.cms.module.remote.response.CmsResponse
import app.cms.module.remote.response.data.banner.BannerAData
import app.cms.page.CmsType
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial
import com.torlanix.data.model.cms.model.data.CmsTitle

class CmsBannerAParser(
    private val cmsType: CmsType,
    private val imageRoutePath: String?,
) : ICmsDataParser {

    override fun parse(response: CmsResponse): List<CmsModuleWrapper<CmsBanner>> {
        // Any other data type makes this cast throw ClassCastException.
        val bannerAData = response.data as BannerAData
        val moduleKey = response.moduleKey

        val bannerTitle = when (val title = bannerAData.title) {
            null -> {
                CmsTitle.Builder()
                    .build()
            }

            else -> {
                CmsTitle.Builder()
                    .title(title.title)
                    .isTurnOn(title.isTurnOn)
                    .build()
            }
        }
        // A missing item list yields an empty banner list, but a wrapper is still returned.
        val items = bannerAData.items?.items
        val bannerList = items?.map {
            val size = it.imageSize
            CmsBannerMaterial.Builder().apply {
                // Inside this let, it is the image size, and after the block it is the banner item
                // again. A null size leaves height and width unset.
                size?.let {
                    this.imgHeight(it.height)
                    this.imgWidth(it.width)
                }

                val imageUrl =
                    if (imageRoutePath != null && it.imagePath != null) {
                        StringBuilder().append(imageRoutePath).append(it.imagePath).toString()
                    } else {
                        null
                    }
                this.imgUrl(imageUrl)
                this.naviTargetUrl(it.naviTargetUrl)
                this.itemIndex(it.itemIndex)
                this.strAction(SearchStrings.ga_action_clickhomepagebanner)
                this.strLabel(SearchStrings.ga_label_brandtour)
                this.strCarousel(null)
                this.strStatic(null)
                this.moduleKey(moduleKey)
                // The title text comes from the raw data, so a missing title gives "" here.
                this.title(bannerAData.title?.title.orEmpty())
                this.materialId("Banner001")
                // The category depends only on cmsType, so all materials from one parser share it.
                when (cmsType) {
                    CmsType.MainPage -> {
                        this.strCategory(SearchStrings.ga_data_category_favorite_homepage)
                    }
                    CmsType.HiddenPage -> {
                        this.strCategory(SearchStrings.ga_data_category_hiddenpage)
                    }
                    CmsType.CustomPage -> {
                        this.strCategory(SearchStrings.ga_data_category_custompage)
                    }
                }
            }.build()
        } ?: emptyList()
        return listOf(
            CmsModuleWrapper(
                CmsBanner(bannerTitle, bannerList),
                CmsModuleEnum.BannerA
            )
        )
    }
}
