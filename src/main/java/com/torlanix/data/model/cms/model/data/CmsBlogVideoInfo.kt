package com.torlanix.data.model.cms.model.data

/**
 * Every field defaults to null, so any one can be absent independently.
 */
data class CmsBlogVideoInfo(
    val videoUrl: String? = null,
    val videoType: String? = null,
    val videoId: String? = null
)
