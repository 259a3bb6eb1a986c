package app.search

import com.torlanix.Wait
import android.app.SearchManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.analytics.TrackingHelper
import app.config.AppSettings
import app.core.search.view.SalePageBaseItemCardView
import app.search.category.SalePageCategoryAdapter
import app.search.category.SalePageItemEvent
import app.search2.SearchAdapter
import app.search2.SearchFragment
import app.search2.item.SuggestItem
import app.startup.IdResources
import app.startup.SearchIdResources
import com.torlanix.MainActivity
import com.torlanix.R
import com.torlanix.StubBackendRunner
import com.torlanix.product.ProductPageActivity
import com.torlanix.searchview.SearchPageActivity
import com.torlanix.searchview.ui.DropdownLayout
import com.torlanix.stub.TrackRest
import com.torlanix.views.NyBottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode

/**
 * J16, J17: from the main screen's search tab, the search entry (typed text gets the stand-in's
 * suggestions; a submitted keyword is kept in history) and its results (the data's matching
 * products, narrowed by a price filter; an unmatched keyword shows the empty state with hot keywords).
 */
// Conscrypt would take over the JVM's TLS, which the stand-in's HTTPS server needs.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class SearchScreenTest {

    @Before
    fun setUp() {
        // the welcome page starts the trackers before the main screen
        EventTracker.initContext(RuntimeEnvironment.getApplication())
        EventTracker.initTrackers(RuntimeEnvironment.getApplication())
    }

    /** Main screen, then its bottom bar's search tab. */
    private fun openSearchTab(): ActivityController<SearchPageActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<NyBottomNavigationView>(IdResources.bottom_navigation_view).search.performClick()
        return Robolectric.buildActivity(SearchPageActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /**
     * Types the keyword and submits it: the platform then starts the searchable page with the query
     * as ACTION_SEARCH, which shows its results.
     */
    private fun submit(page: ActivityController<SearchPageActivity>, keyword: String): ActivityController<SearchPageActivity> {
        page.get().findViewById<SearchView>(R.id.searchView).setQuery(keyword, true)
        val search = Intent(page.get(), SearchPageActivity::class.java).setAction(Intent.ACTION_SEARCH)
            .putExtra(SearchManager.QUERY, keyword)
        return Robolectric.buildActivity(SearchPageActivity::class.java, search).setup()
    }

    private fun results(page: ActivityController<SearchPageActivity>) =
        page.get().supportFragmentManager.findFragmentById(R.id.content_frame) as SearchResultFragment

    private fun listed(fragment: SearchResultFragment): List<Int> =
        (fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter as SalePageCategoryAdapter)
            .items.filterIsInstance<SalePageItemEvent>().map { it.data.salePageId }

    @Test
    fun j16_typedTextGetsSuggestionsAndASubmittedKeywordIsKeptAndSearched() {
        val page = openSearchTab()
        val entry = page.get().supportFragmentManager.findFragmentById(R.id.content_frame) as SearchFragment
        page.get().findViewById<SearchView>(R.id.searchView).setQuery("mu", false)
        val adapter = entry.requireView().findViewById<RecyclerView>(R.id.search_recyclerview).adapter as SearchAdapter
        Wait.until { adapter.viewModel.items.any { it is SuggestItem } }
        assertTrue(adapter.viewModel.items.filterIsInstance<SuggestItem>().map { it.value }.containsAll(listOf("Ceramic Mug", "Travel Mug")))
        // leaving the screen and coming back keeps the suggestions
        page.pause().stop().restart().start().resume()
        assertTrue(adapter.viewModel.items.filterIsInstance<SuggestItem>().map { it.value }.containsAll(listOf("Ceramic Mug", "Travel Mug")))

        val found = submit(page, "mug")
        assertEquals(listOf("mug"), app.search2.SearchHistoryStore(page.get()).getHistory())
        val fragment = results(found)
        Wait.until { listed(fragment).isNotEmpty() }
    }

    @Test
    fun j17_aKeywordListsItsTwoProductsAPriceFilterNarrowsThemAndNoMatchShowsHotKeywords() {
        val page = openSearchTab()
        val found = submit(page, "mug")
        val fragment = results(found)
        Wait.until { listed(fragment).isNotEmpty() }
        assertEquals(listOf(107, 111), listed(fragment))
        // after the count row, the cards show the products' titles and prices
        val card = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview).run {
            measure(0, 0)
            layout(0, 0, 800, 20000)
            findViewHolderForAdapterPosition(1)!!.itemView as SalePageBaseItemCardView
        }
        assertEquals("Ceramic Mug", card.titleView.text.toString())
        assertTrue(card.priceView.text.toString(), card.priceView.text.contains("320"))
        // the search goes to the event log with its keyword
        Wait.until { TrackRest.named("search").any { it.contains("\"mug\"") } }
        // the card opens its product page, whose view is logged (by the event log a checkout sets up) without the
        // keyword as the member's id
        TrackingHelper.initLogger(RuntimeEnvironment.getApplication(), AppSettings.instance.shopId.toString())
        card.performClick()
        Robolectric.buildActivity(ProductPageActivity::class.java, shadowOf(found.get()).nextStartedActivity).setup()
        Wait.until { TrackRest.named("view_content").isNotEmpty() }
        assertTrue(TrackRest.named("view_content").none { it.contains("\"user_id\"") })

        // the filter button opens the filter panel; a top price of 400 leaves the cheaper mug
        fragment.requireView().findViewById<View>(R.id.salepage_list_filter_button).performClick()
        val panel = fragment.requireView().findViewById<DropdownLayout>(R.id.dropdown_filter).content as ViewGroup
        panel.findViewById<EditText>(SearchIdResources.edt_price_max).setText("400")
        (panel.getChildAt(panel.childCount - 1) as Button).performClick()
        Wait.until { listed(fragment) == listOf(107) }
        Wait.until { TrackRest.named("search_filter").any { it.contains("400.0") } }

        val empty = results(submit(page, "no-such-product"))
        Wait.until { empty.requireView().findViewById<ViewGroup>(R.id.search_hotsuggest_view).childCount > 0 }
        assertEquals(View.VISIBLE, empty.requireView().findViewById<View>(R.id.search_empty_img).visibility)
        assertEquals(emptyList<Int>(), listed(empty))
    }
}
