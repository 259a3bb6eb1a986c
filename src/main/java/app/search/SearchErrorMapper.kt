/*
 * Turns any search failure into an empty result with default paging and price range. The stream
 * then emits this value and its subscriber sees no error.
 */
package app.search

import com.torlanix.data.model.search.SearchPriceRange
import app.search3.SearchProductResultWrapper
import app.paging.PagingInfo
import io.reactivex.functions.Function

object SearchErrorMapper : Function<Throwable, SearchProductResultWrapper> {
    override fun apply(t: Throwable): SearchProductResultWrapper {
        return SearchProductResultWrapper(emptyList(), PagingInfo(), SearchPriceRange())
    }
}
