/*
 * Describes one promotion by id, name and label, with start and end times, an engine flag and
 * condition, discount and engine types kept as plain strings.
 */
package com.torlanix.data.model.shopapp.home

import com.torlanix.data.model.gson.TorlanixDate

data class Promotion (
    val EndDateTime: TorlanixDate,
    val IsPromotionEngine: Boolean,
    val Label: String,
    val Name: String,
    val PromotionConditionDiscountType: String,
    val PromotionConditionType: String,
    val PromotionEngineType: String,
    val PromotionId: Int,
    val StartDateTime: TorlanixDate
)
