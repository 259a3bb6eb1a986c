/*
 * Holds one article's texts, media info and two display flags, filled through a chained builder
 * whose setters each store one value and return the builder. Every field except the two flags may
 * be null in the result.
 */
package com.torlanix.data.model.cms.model.data

/**
 * One article of blog module A: a picture or a video, its title, intro, tag and link.
 */
data class CmsBlogItem(
    val articleIntro: String?,
    val articleTitle: String?,
    val imageInfo: CmsBlogImageInfo?,
    val isEnableTag: Boolean,
    val itemIndex: Int?,
    val itemKey: String?,
    val linkUrl: String?,
    val mediaType: String?,
    val tagText: String?,
    val videoInfo: CmsBlogVideoInfo?,
    val isEnableArticleIntro: Boolean
) {
    /**
     * Both flags start false, and any field never set keeps its null or false default in build().
     */
    class Builder {
        private var articleIntro: String? = null
        private var articleTitle: String? = null
        private var imageInfo: CmsBlogImageInfo? = null
        private var isEnableTag = false
        private var itemIndex: Int? = null
        private var itemKey: String? = null
        private var linkUrl: String? = null
        private var mediaType: String? = null
        private var tagText: String? = null
        private var videoInfo: CmsBlogVideoInfo? = null
        private var isEnableArticleIntro = false

        fun articleIntro(value: String?) = apply { articleIntro = value }
        fun articleTitle(value: String?) = apply { articleTitle = value }
        fun imageInfo(value: CmsBlogImageInfo?) = apply { imageInfo = value }
        /**
         * The two flag setters take a nullable Boolean and map null to false, because the built
         * class keeps its flags non-null. For example, isEnableTag(null) and isEnableTag(false)
         * build the same item.
         */
        fun isEnableTag(value: Boolean?) = apply { isEnableTag = value ?: false }
        fun itemIndex(value: Int?) = apply { itemIndex = value }
        fun itemKey(value: String?) = apply { itemKey = value }
        fun linkUrl(value: String?) = apply { linkUrl = value }
        fun mediaType(value: String?) = apply { mediaType = value }
        fun tagText(value: String?) = apply { tagText = value }
        fun videoInfo(value: CmsBlogVideoInfo?) = apply { videoInfo = value }
        fun isEnableArticleIntro(value: Boolean?) = apply { isEnableArticleIntro = value ?: false }
        fun build() = CmsBlogItem(articleIntro, articleTitle, imageInfo, isEnableTag, itemIndex, itemKey, linkUrl,
            mediaType, tagText, videoInfo, isEnableArticleIntro)
    }
}
