package app.search.ui

import com.torlanix.Wait
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.search.SearchRepository
import app.search.SearchType
import app.search.SearchViewModel
import com.torlanix.StubBackendRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/**
 * J17's filter panel: the prices typed into it become the search's options and narrow the results
 * the stand-in back end gives; its reset empties them again.
 */
// Conscrypt would take over the JVM's TLS, which the stand-in's HTTPS server needs.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class PriceFilterPanelTest {

    private val viewModel = SearchViewModel(RuntimeEnvironment.getApplication() as Application, SearchRepository())

    private fun search(): List<Int> {
        val before = viewModel.result.value
        viewModel.loadByType(SearchType.NORMAL)
        Wait.until { viewModel.result.value !== before }
        return viewModel.result.value!!.first.map { it.salePageId }
    }

    @Test
    fun typedPricesNarrowTheResultsAndResetClearsThem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val panel = PriceFilterView(activity)
        activity.setContentView(panel)
        panel.setQueryOptionsLiveData(viewModel.queryOptionsHolder)

        viewModel.keyword = "mug"
        assertEquals(listOf(107, 111), search())

        panel.minPrice.setText("")
        panel.maxPrice.setText("400")
        panel.updateQueryOptions()
        assertEquals("400", viewModel.queryOptions.maxPrice)
        assertEquals(listOf(107), search())

        panel.clearFilters()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", panel.maxPrice.text.toString())
        assertEquals(listOf(107, 111), search())
    }
}
