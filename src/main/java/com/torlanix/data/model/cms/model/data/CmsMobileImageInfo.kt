/*
 * Carries an image's width and height as two integers.
 */
package com.torlanix.data.model.cms.model.data

data class CmsMobileImageInfo(
    val width: Int,
    val height: Int
)
