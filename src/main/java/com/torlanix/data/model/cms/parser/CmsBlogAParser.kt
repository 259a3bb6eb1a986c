/*
 * Converts a BlogA CMS response into a CmsBlogList holding an optional title and one CmsBlogItem
 * per response item, then pairs it with CmsModuleEnum.BlogA. Each item's text, link, tag and index
 * fields are copied across. Image details are built only for items whose media type is "picture"
 * and that carry image info, while video info is converted whenever present. Small private helpers
 * do the null-aware conversions for the image URL, video info and mobile image size.
 */
package com.torlanix.data.model.cms.parser

import app.core.api.cms.response.CmsResponse
import app.core.api.cms.response.module.blog.BlogAContent
import app.core.api.cms.response.module.blog.BlogItem
import app.core.api.cms.response.module.blog.BlogVideo
import app.core.api.cms.response.module.common.ImageSize
import app.widget.CollectionUtils
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsBlogImageInfo
import com.torlanix.data.model.cms.model.data.CmsBlogItem
import com.torlanix.data.model.cms.model.data.CmsBlogList
import com.torlanix.data.model.cms.model.data.CmsBlogVideoInfo
import com.torlanix.data.model.cms.model.data.CmsMobileImageInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

/**
 * Parse the CMS BlogA content
 *
 * @property imageRoutePath The path to prepend to the cmsBlogAItem image path to get the full URL
 */
internal class CmsBlogAParser(@JvmField val imageRoutePath: String?) : ICmsDataParser {

    override fun parse(response: CmsResponse): List<CmsModuleWrapper<CmsBlogList>> {
        // Throws ClassCastException if the content is not a BlogAContent.
        val cmsBlogAContent = response.content as BlogAContent

        val cmsBlogList = CmsBlogList(
            cmsTitleResponse = cmsBlogAContent.title?.let {
                // A missing title falls back to a CmsTitle built with no values set, and null
                // items give an empty blog list.
                CmsTitle
                    .Builder()
                    .title(it.text)
                    .isTurnOn(it.isTurnOn)
                    .build()
            } ?: CmsTitle.Builder().build(),
            cmsBlogAList = cmsBlogAContent.items?.map { item ->
                CmsBlogItem
                    .Builder()
                    .articleIntro(item.articleIntro)
                    .articleTitle(item.articleTitle)
                    .imageInfo(
                        item.takeIf { isPicture(it) }?.let { cmsBlogAItem ->
                            val image = cmsBlogAItem.imageInfo
                            // Reached only after isPicture passed, so image is non-null here,
                            // though its URL and mobile size may still be null.
                            CmsBlogImageInfo.Builder()
                                .imageUrlMobile(getImageUrl(cmsBlogAItem, imageRoutePath))
                                .materialKey(image?.materialKey)
                                .mobileImageInfo(convertMobileImageInfoResponse(image?.mobile))
                                .build()
                        }
                    )
                    .isEnableTag(item.isEnableTag)
                    .itemIndex(item.itemIndex)
                    .itemKey(item.itemKey)
                    .linkUrl(item.linkUrl)
                    .mediaType(item.mediaType)
                    .tagText(item.tagText)
                    .videoInfo(convertBlogVideoInfoReponse(item.videoInfo))
                    .isEnableArticleIntro(item.isEnableArticleIntro)
                    .build()
            } ?: emptyList(),
            moduleKey = response.moduleKey
        )

        return CollectionUtils.wrapInList(
            CmsModuleWrapper(
                cmsModuleData = cmsBlogList,
                cmsModuleEnum = CmsModuleEnum.BlogA
            )
        )
    }

    /**
     * The media type must equal "picture" exactly, case included; any other type, or a picture
     * without image info, leaves imageInfo null.
     */
    private fun isPicture(item: BlogItem): Boolean {
        return item.mediaType == "picture" && item.imageInfo != null
    }

    /**
     * Returns null when either the image URL or the route path is null; otherwise the route is put
     * in front, so "img/" and "b.png" give "img/b.png".
     */
    private fun getImageUrl(item: BlogItem, imageRoutePath: String?): String? {
        return item.imageInfo?.imageUrl?.let {
            imageRoutePath?.let { path ->
                path + it
            }
        }
    }

    /**
     * A null video gives null; otherwise key, url and type are copied unchanged.
     */
    private fun convertBlogVideoInfoReponse(blogVideo: BlogVideo?): CmsBlogVideoInfo? {
        return blogVideo?.let {
            CmsBlogVideoInfo(
                key = it.key,
                url = it.url,
                type = it.type
            )
        }
    }

    /**
     * A null size gives null; otherwise width and height are copied unchanged.
     */
    private fun convertMobileImageInfoResponse(imageSizeResponse: ImageSize?): CmsMobileImageInfo? {
        return imageSizeResponse?.let {
            CmsMobileImageInfo(
                width = it.width,
                height = it.height
            )
        }
    }
}
