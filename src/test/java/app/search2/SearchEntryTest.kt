package app.search2

import com.torlanix.Wait
import android.app.Application
import app.search.SearchRepository
import app.search2.item.ClearItem
import app.search2.item.ExpandItem
import app.search2.item.HistoryItem
import app.search2.item.HotSuggestWrapper
import app.search2.item.SearchItem
import app.search2.item.SearchSuggestWrapper
import app.search2.item.SuggestItem
import com.torlanix.StubBackendRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/**
 * J16's rules: the history the search entry keeps and lists (three newest rows, expand, clear), the
 * hot keywords and the live suggestions the stand-in back end gives, joined as the entry screen
 * joins them.
 */
// Conscrypt would take over the JVM's TLS, which the stand-in's HTTPS server needs.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class SearchEntryTest {

    private val app = RuntimeEnvironment.getApplication() as Application
    private val history = SearchHistoryStore(app)
    private val viewModel = SearchViewModel(app, SearchRepository(), history)

    private fun keywords(items: List<SearchItem<*>>, type: Class<*>) = items.filter { type.isInstance(it) }.map { it.value }

    @Test
    fun historyKeepsTenQueriesAndListsTheNewestThreeWithHotKeywords() {
        (1..11).forEach { history.addQuery("q$it") }
        history.addQuery("q5")
        // Eleven and a repeat: the oldest went, the repeat moved to the end.
        assertEquals((2..11).map { "q$it" }.minus("q5") + "q5", history.getHistory())

        // As the entry screen loads its hot keywords.
        viewModel.repository.getHotKeywords()
            .map { keywords -> keywords.filterNotNull().map { SearchSuggestWrapper(it, SearchItem.HOT) } }
            .doOnNext(HotSuggestConsumer<Any>(viewModel))
            .subscribe()
        Wait.until { viewModel.items.any { it is HotSuggestWrapper } }

        val items = viewModel.items
        assertEquals(listOf("q5", "q11", "q10"), keywords(items, HistoryItem::class.java))
        assertEquals(1, items.count { it is ExpandItem })
        val hot = items.filterIsInstance<HotSuggestWrapper>().single().data.map { it.value }
        assertEquals(listOf("mug", "shirt", "cookies", "pan", "jeans"), hot)

        viewModel.toggleExpanded()
        assertEquals(10, keywords(viewModel.items, HistoryItem::class.java).size)
        assertEquals(1, viewModel.items.count { it is ClearItem })

        viewModel.clearHistory()
        assertEquals(emptyList<String>(), history.getHistory())
        assertEquals(emptyList<Any>(), keywords(viewModel.items, HistoryItem::class.java))
    }

    @Test
    fun typedTextShowsMatchingHistoryThenTheServersSuggestions() {
        history.clear()
        history.addQuery("mug")
        history.addQuery("tea")

        // As the query listener feeds typed text to the suggestion stream.
        viewModel.disposables.add(viewModel.queryProcessor
            .switchMap(SuggestFunction<Any, Any>(viewModel))
            .subscribeWith(SuggestSubscriber(viewModel)))
        viewModel.query = "mu"
        viewModel.queryProcessor.onNext("mu")
        Wait.until { viewModel.items.any { it is SuggestItem } }

        assertEquals(listOf("mug"), keywords(viewModel.items, HistoryItem::class.java))
        val suggested = keywords(viewModel.items, SuggestItem::class.java)
        assertTrue(suggested.toString(), suggested.containsAll(listOf("Ceramic Mug", "Travel Mug")))
        assertTrue(suggested.toString(), !suggested.contains("mug"))
    }
}
