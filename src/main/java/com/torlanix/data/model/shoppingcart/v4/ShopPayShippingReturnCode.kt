/*
 * Response envelope that pairs a return code and message with nullable ShopPayShippingData.
 */
package com.torlanix.data.model.shoppingcart.v4

data class ShopPayShippingReturnCode(
    val ReturnCode: String,
    val Data: ShopPayShippingData?,
    val Message: String
)
