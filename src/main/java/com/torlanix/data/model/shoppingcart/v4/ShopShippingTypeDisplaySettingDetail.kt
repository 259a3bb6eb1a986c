package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate

/**
 * A promote tag the shop shows on one shipping type until DisplayEndDateTime; DisplayText holds
 * the tag and then the message.
 */
data class ShopShippingTypeDisplaySettingDetail(
    @SerializedName("ColorCode") val colorCode: String,
    @SerializedName("DisplayEndDateTime") val displayEndDateTime: TorlanixDate,
    @SerializedName("DisplayStartDateTime") val displayStartDateTime: TorlanixDate,
    @SerializedName("DisplayText") val displayText: List<String>,
    @SerializedName("ShippingTypeDef") val shippingTypeDef: String?,
    @SerializedName("ShopShippingTypeId") val shopShippingTypeId: Long
)
