/*
 * Describes a blog video; key, url and type all default to null.
 */
package com.torlanix.data.model.cms.model.data

data class CmsBlogVideoInfo(
    val key: String? = null,
    val url: String? = null,
    val type: String? = null
)
