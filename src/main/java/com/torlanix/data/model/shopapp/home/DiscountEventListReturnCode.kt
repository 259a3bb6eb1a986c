/*
 * Response wrapper: discount event data, which may be null, plus message and return code.
 */
package com.torlanix.data.model.shopapp.home

data class DiscountEventListReturnCode (
    val Data: DiscountEventListData?,
    val Message: String,
    val ReturnCode: String
)
