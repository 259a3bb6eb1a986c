/*
 * Copies a gift entry of the sale page query, with its page id, picture, title and selling
 * quantity, into a data class.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePageQuery

data class SalePageGift2(val salePageId: Int?, val picUrl: String?, val title: String?, val sellingQty: Int?) {
    constructor(list: Android_salePageQuery.SalePageGiftList) : this(
        list.salePageId,
        list.picUrl,
        list.title,
        list.sellingQty
    )
}
