/*
 * Response wrapper with a return code, a message, and nullable setting data.
 */
package com.torlanix.data.model.shopapp

data class ShopStaticSettingByGroupNameKeyResponse(
    val ReturnCode: String?,
    val Message: String?,
    val Data: ShopStaticSettingByGroupNameKeyData?
)
