package com.torlanix.data.model.cms.model.data

/**
 * Equality compares all seven fields, not id alone, being a data class.
 */
data class CmsPromotion(
    val name: String,
    val id: Int,
    val isPromotionEngine: Boolean,
    val imageUrl: String,
    val tag: String,
    val startTime: Long,
    val endTime: Long,
)
