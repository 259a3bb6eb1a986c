/*
 * Holds one entry of the hot sale page list from the extra query, with its id, title, picture and
 * two prices.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery
import java.math.BigDecimal

data class SalePageHotInfo(
         val salePageId: Int?,
         val title: String?,
         val picUrl: String?,
         val price: BigDecimal?,
         val suggestPrice: BigDecimal?) {
    constructor(data: Android_salePage_extraQuery.Data1) : this(
        data.salePageId,
        data.title,
        data.picUrl,
        data.price?.let { BigDecimal(it.toString()) },
        data.suggestPrice?.let { BigDecimal(it.toString()) }
    )
}
