/*
 * Holds an article picture's URL, key and mobile size info, any of which may be null, built
 * through a chained builder.
 */
package com.torlanix.data.model.cms.model.data

/**
 * Picture of a blog article: its full URL, material key and size on mobile.
 */
data class CmsBlogImageInfo(val imageUrlMobile: String?, val materialKey: String?, val mobileImageInfo: CmsMobileImageInfo?) {
    /**
     * Each setter stores one value and returns the builder; fields never set stay null in the
     * built object.
     */
    class Builder {
        private var imageUrlMobile: String? = null
        private var materialKey: String? = null
        private var mobileImageInfo: CmsMobileImageInfo? = null

        fun imageUrlMobile(value: String?) = apply { imageUrlMobile = value }
        fun materialKey(value: String?) = apply { materialKey = value }
        fun mobileImageInfo(value: CmsMobileImageInfo?) = apply { mobileImageInfo = value }
        fun build() = CmsBlogImageInfo(imageUrlMobile, materialKey, mobileImageInfo)
    }
}
