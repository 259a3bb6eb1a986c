package com.torlanix.data.model.cms.model.data

/**
 * Every field is a non-null String, modelHeight included; none is parsed.
 */
data class CmsIxroRixItem(
    val workId: String,
    val primaryId: String,
    val staffName: String,
    val brandName: String,
    val modelHeight: String,
    val imageUrl: String
)
