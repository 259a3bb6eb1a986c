/*
 * Holds a product card edge's height-to-width ratio as a Double.
 */
package com.torlanix.data.model.cms.model.data

data class CmsProductCardEdge(
    val heightWidthRatio: Double,
)
