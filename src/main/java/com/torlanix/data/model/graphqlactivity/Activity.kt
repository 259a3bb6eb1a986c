package com.torlanix.data.model.graphqlactivity

/**
 * Data Class for V2 Api - 取活動訊息列表
 *
 * @property shopId String
 */
data class Activity(
    val shopId: String,
)
