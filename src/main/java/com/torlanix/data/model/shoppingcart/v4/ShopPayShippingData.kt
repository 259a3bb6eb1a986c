/*
 * Groups the shop's pay-type and shipping-type display settings, and either list may be null.
 */
package com.torlanix.data.model.shoppingcart.v4

data class ShopPayShippingData(
    val ShopPayTypeDisplaySettingDetailList: List<ShopPayTypeDisplaySettingDetail>?,
    val ShopShippingTypeDisplaySettingDetailList: List<ShopShippingTypeDisplaySettingDetail>?
)
