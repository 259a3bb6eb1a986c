/*
 * Carries one search page of sale pages, with its paging info and price range.
 */
package app.search3

import app.paging.PagingInfo
import app.salepage.ui.model.SalePage2
import com.torlanix.data.model.search.SearchPriceRange

data class SearchProductResultWrapper(
        val dataList: List<SalePage2>,
        val paging: PagingInfo,
        val priceRange: SearchPriceRange
)
