package com.torlanix.data.model.shoppingcart.v4

import com.torlanix.data.model.gson.TorlanixDate

/**
 * Property names serve as exact JSON keys, so renaming one breaks Gson mapping.
 */
data class ShopPayTypeDisplaySettingDetail(
    val ColorCode: String,
    val DisplayEndDateTime: TorlanixDate,
    val DisplayStartDateTime: TorlanixDate,
    val DisplayText: List<String>,
    val PayTypeDef: String,
    val ShopPayTypeId: Int
)
