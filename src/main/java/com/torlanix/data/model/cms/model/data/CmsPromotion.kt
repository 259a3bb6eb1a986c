package com.torlanix.data.model.cms.model.data

/** A running promotion of activity B; times in epoch milliseconds. */
data class CmsPromotion(
    val name: String,
    val type: Int,
    val enabled: Boolean,
    val description: String,
    val code: String,
    val startTime: Long,
    val endTime: Long
)
