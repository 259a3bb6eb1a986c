/*
 * Wraps each favorite-list query result in an item that copies its fields and converts both prices
 * to BigDecimal.
 */
package app.favorite

import com.torlanix.graphql.api.FavoriteListQuery

class FavoriteItem(val favorite: FavoriteListQuery.Favorite) {

    companion object {
        @JvmStatic
        fun toItems(list: List<FavoriteListQuery.Favorite>?): List<FavoriteItem>? {
            return list?.map { FavoriteItem(it) }
        }
    }

    val salePageId = favorite.salePageId
    val title = favorite.title
    val picUrl = favorite.picUrl
    val suggestPrice = favorite.suggestPrice?.toBigDecimal()
    val price = favorite.price?.toBigDecimal()
    val shopId = favorite.shopId
}
