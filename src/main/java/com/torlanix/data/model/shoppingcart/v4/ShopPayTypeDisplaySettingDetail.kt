/*
 * Describes how one shop pay type is displayed: a color code, lines of text, and a start and end
 * window as TorlanixDate values. Each annotation maps a JSON key to its property.
 */
package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

import com.torlanix.data.model.gson.TorlanixDate

data class ShopPayTypeDisplaySettingDetail(
    @SerializedName("ColorCode") val colorCode: String,
    @SerializedName("DisplayEndDateTime") val displayEndDateTime: TorlanixDate,
    @SerializedName("DisplayStartDateTime") val displayStartDateTime: TorlanixDate,
    @SerializedName("DisplayText") val displayText: List<String>,
    @SerializedName("PayTypeDef") val payTypeDef: String,
    @SerializedName("ShopPayTypeId") val shopPayTypeId: Int
)
