package app.search3

import app.core.paging.PagingInfo
import app.salepage.ui.model.SalePage2
import com.torlanix.data.model.search.SearchPriceRange

/**
 * One page of search results, with its paging state and price range.
 */
data class SearchProductResultWrapper(
        val dataList: MutableList<SalePage2>,
        val paging: PagingInfo,
        val priceRange: SearchPriceRange
)
