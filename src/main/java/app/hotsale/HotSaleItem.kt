/*
 * Turns hot-sale ranking query rows into items, exposing salePageTitle as title and both prices as
 * BigDecimal.
 */
package app.hotsale

import com.torlanix.graphql.api.hotsale.HotSaleRankingListQuery

class HotSaleItem(list: HotSaleRankingListQuery.HotSaleRankingList) {
    companion object {
        @JvmStatic
        fun toItems(list: List<HotSaleRankingListQuery.HotSaleRankingList>): List<HotSaleItem> {
            return list.map { HotSaleItem(it) }
        }
    }

    val salePageId = list.salePageId
    val title = list.salePageTitle
    val picUrl = list.picUrl
    /**
     * A missing price stays null rather than becoming zero.
     */
    val price = list.price?.toBigDecimal()
    val suggestPrice = list.suggestPrice?.toBigDecimal()
}
