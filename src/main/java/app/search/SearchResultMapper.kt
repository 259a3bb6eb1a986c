/*
 * Converts a keyword-search GraphQL response into a SearchProductResultWrapper holding sale pages,
 * paging and price range. Every field is reached through null-safe chains, so a missing part of
 * the response gives defaults and no exception.
 */
package app.search

import com.torlanix.data.model.search.SearchPriceRange
import com.torlanix.graphql.api.search.Android_searchProductByKeywordQuery
import app.salepage.ui.model.SalePage2 as SalePage
import app.search3.SearchProductResultWrapper
import app.paging.PagingInfo
import io.reactivex.functions.Function
import java.math.BigDecimal

object SearchResultMapper : Function<Android_searchProductByKeywordQuery.Data, SearchProductResultWrapper> {
    override fun apply(apolloResponse: Android_searchProductByKeywordQuery.Data): SearchProductResultWrapper {
        val searchResultResponse = apolloResponse.search?.product?.fragments?.searchResultResponse
        // A null id becomes 0, null prices become zero and a null sold-out flag becomes false.
        // picUrl fills two slots, and the flag between price and picUrl is always true.
        val dataList = searchResultResponse?.salePageList?.map {
            SalePage(it.fragments.salePageFromSearch.salePageId ?: 0,
                    it.fragments.salePageFromSearch.title,
                    it.fragments.salePageFromSearch.price?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO,
                    true, it.fragments.salePageFromSearch.picUrl,
                    it.fragments.salePageFromSearch.picList?.filterNotNull() ?: emptyList(),
                    it.fragments.salePageFromSearch.picUrl,
                    it.fragments.salePageFromSearch.suggestPrice?.let { BigDecimal(it.toString()) }
                            ?: BigDecimal.ZERO,
                    it.fragments.salePageFromSearch.isSoldOut ?: false)
        } ?: emptyList()
        val searchPaging = searchResultResponse?.paging?.fragments?.paging
        // Missing paging falls back to length 0, totalLength 0 and next -1, which the view model
        // reads as having no further page.
        val paging = PagingInfo(searchPaging?.length ?: 0, searchPaging?.totalLength ?: 0, searchPaging?.next
                ?: -1)
        val priceRangeFromSearch = searchResultResponse?.priceRange?.fragments?.priceRangeFromSearch
        // Min and Max stay null when the response has no price range.
        val priceRange = SearchPriceRange().apply {
            Min = priceRangeFromSearch?.min
            Max = priceRangeFromSearch?.max
        }
        return SearchProductResultWrapper(dataList, paging, priceRange)
    }
}
