/*
 * An immutable value holding one picture's fields, filled through a nested builder whose setters
 * each store one value and return the builder, so calls can be chained before build(). Every field
 * except the two sizes may stay null. The builder turns a missing width or height into 0, so
 * build() can follow any subset of setters in any order, and unset fields come out null or 0.
 */
package com.torlanix.data.model.cms.model.data

/**
 * One picture of a banner or header module: the image, where a tap goes, and the tracking texts
 * (string resource ids) sent when it is tapped or shown.
 */
data class CmsBannerMaterial(
    val imgUrl: String?,
    val imgWidth: Int,
    val imgHeight: Int,
    val naviTargetUrl: String?,
    val itemIndex: Int?,
    val moduleKey: String?,
    val title: String?,
    val materialId: String?,
    val strCategory: Int?,
    val strAction: Int?,
    val strLabel: Int?,
    val strCarousel: Int?,
    val strStatic: Int?
) {
    /**
     * Starts with every nullable field null and both sizes 0. Each build() creates a new instance
     * from the values set so far, so later setter calls do not change an object already built.
     */
    class Builder {
        private var imgUrl: String? = null
        private var imgWidth = 0
        private var imgHeight = 0
        private var naviTargetUrl: String? = null
        private var itemIndex: Int? = null
        private var moduleKey: String? = null
        private var title: String? = null
        private var materialId: String? = null
        private var strCategory: Int? = null
        private var strAction: Int? = null
        private var strLabel: Int? = null
        private var strCarousel: Int? = null
        private var strStatic: Int? = null

        fun imgUrl(imgUrl: String?) = apply { this.imgUrl = imgUrl }
        /**
         * A null width becomes 0 because the built class keeps both sizes non-null; for example,
         * imgWidth(null).imgHeight(200) builds a 0 by 200 picture.
         */
        fun imgWidth(imgWidth: Int?) = apply { this.imgWidth = imgWidth ?: 0 }
        fun imgHeight(imgHeight: Int?) = apply { this.imgHeight = imgHeight ?: 0 }
        fun naviTargetUrl(naviTargetUrl: String?) = apply { this.naviTargetUrl = naviTargetUrl }
        fun itemIndex(itemIndex: Int?) = apply { this.itemIndex = itemIndex }
        fun moduleKey(moduleKey: String?) = apply { this.moduleKey = moduleKey }
        fun title(title: String?) = apply { this.title = title }
        fun materialId(materialId: String?) = apply { this.materialId = materialId }
        fun strCategory(strCategory: Int?) = apply { this.strCategory = strCategory }
        fun strAction(strAction: Int?) = apply { this.strAction = strAction }
        fun strLabel(strLabel: Int?) = apply { this.strLabel = strLabel }
        fun strCarousel(strCarousel: Int?) = apply { this.strCarousel = strCarousel }
        fun strStatic(strStatic: Int?) = apply { this.strStatic = strStatic }
        fun build() = CmsBannerMaterial(imgUrl, imgWidth, imgHeight, naviTargetUrl, itemIndex, moduleKey, title,
            materialId, strCategory, strAction, strLabel, strCarousel, strStatic)
    }
}
