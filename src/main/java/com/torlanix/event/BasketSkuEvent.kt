package com.torlanix.event

import java.math.BigDecimal

/**
 * Posted on the EventBus when the SKU dialog hands a chosen SKU to the promotion basket.
 */
data class BasketSkuEvent(
    val skuId: Int,
    val qty: Int,
    val skuPropertyName: String?,
    val price: BigDecimal?,
    val title: String?
)
