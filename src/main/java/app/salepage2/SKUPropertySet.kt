/*
 * Represents one SKU combination from the sale page query, with its ids, quantities, visibility
 * flag and two prices, and the constructor copies the fields across and converts both prices.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePageQuery
import java.math.BigDecimal

data class SkuPropertySet(
         val goodsSKUId: Int?,
         val propertySet: String?,
         val saleProductSKUId: Int?,
         val onceQty: Int?,
         val propertyNameSet: String?,
         val isShow: Boolean?,
         val price: BigDecimal?,
         val suggestPrice: BigDecimal?,
         val cartonQty: Int?) {
    constructor(list: Android_salePageQuery.SkuPropertySetList) : this(
        list.goodsSKUId,
        list.propertySet,
        list.saleProductSKUId,
        list.onceQty,
        list.propertyNameSet,
        list.isShow,
        list.price?.let { BigDecimal(it.toString()) },
        list.suggestPrice?.let { BigDecimal(it.toString()) },
        list.cartonQty
    )
}
