package app.search

import com.torlanix.Wait
import android.app.Application
import com.torlanix.StubBackendRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/** J17: the search results view model against the stand-in back end's products. */
// Conscrypt would take over the JVM's TLS, which the stand-in's HTTPS server needs.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class SearchResultsTest {

    private val viewModel = SearchViewModel(RuntimeEnvironment.getApplication() as Application, SearchRepository())

    private fun search(): List<Int> {
        val before = viewModel.result.value
        viewModel.loadByType(SearchType.NORMAL)
        Wait.until { viewModel.result.value !== before }
        return viewModel.result.value!!.first.map { it.salePageId }
    }

    @Test
    fun keywordListsItsProductsAndThePriceFilterAndOrderReachTheQuery() {
        viewModel.keyword = "mug"
        assertEquals(listOf(107, 111), search())
        assertEquals(2, viewModel.paging.value!!.totalLength)

        viewModel.queryOptions.maxPrice = "400"
        assertEquals(listOf(107), search())

        viewModel.queryOptions.maxPrice = ""
        viewModel.queryOptions.orderType = app.search3.SearchOrderType.PRICE_DESC
        assertEquals(listOf(111, 107), search())
    }

    @Test
    fun lastPageStopsLoadingMoreAndAnUnmatchedKeywordIsEmpty() {
        viewModel.keyword = "mug"
        search()
        // Both matches came on the first page: no next page, and loading more sends nothing.
        assertEquals(-1, viewModel.paging.value!!.next)
        val requests = viewModel.disposables.size()
        viewModel.loadByType(SearchType.LOAD_MORE)
        assertEquals(requests, viewModel.disposables.size())

        viewModel.keyword = "no-such-product"
        assertEquals(emptyList<Int>(), search())
        assertEquals(1, viewModel.emptyState.value)
    }
}
