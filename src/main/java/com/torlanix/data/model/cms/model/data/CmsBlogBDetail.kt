/*
 * Holds one HTML block's content, alignment and four paddings, built through a chained builder
 * whose setters each store one value and return the builder.
 */
package com.torlanix.data.model.cms.model.data

/**
 * The HTML of blog module B with its alignment and padding.
 */
data class CmsBlogBDetail(
    val content: String?,
    val align: String?,
    val paddingTop: Int,
    val paddingBottom: Int,
    val paddingLeft: Int,
    val paddingRight: Int
) {
    /**
     * Content and alignment default to null and every padding to 0, so a build() with no padding
     * setters gives 0 on all four sides.
     */
    class Builder {
        private var content: String? = null
        private var align: String? = null
        private var paddingTop = 0
        private var paddingBottom = 0
        private var paddingLeft = 0
        private var paddingRight = 0

        fun content(value: String?) = apply { content = value }
        fun align(value: String?) = apply { align = value }
        fun paddingTop(value: Int) = apply { paddingTop = value }
        fun paddingBottom(value: Int) = apply { paddingBottom = value }
        fun paddingLeft(value: Int) = apply { paddingLeft = value }
        fun paddingRight(value: Int) = apply { paddingRight = value }
        fun build() = CmsBlogBDetail(content, align, paddingTop, paddingBottom, paddingLeft, paddingRight)
    }
}
