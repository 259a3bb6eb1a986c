/*
 * Copies a sale page image entry, with its picture URL, SKU property name set and type, from the
 * query unchanged.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePageQuery

data class SalePageImage2(val picUrl: String?, val skuPropertyNameSet: String?, val type: String?) {
    constructor(list: Android_salePageQuery.ImageList) : this(
        list.picUrl,
        list.skuPropertyNameSet,
        list.type
    )
}
