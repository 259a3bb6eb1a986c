/*
 * Nullable id, group name, value and description of one shop static setting.
 */
package com.torlanix.data.model.shopapp

data class ShopStaticSettingByGroupNameKeyData(
    val Id: Int?,
    val GroupName: String?,
    val Value: String?,
    val Description: String?
)
