package app.salepage.list

import com.torlanix.Wait
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.cache.CountRepository
import app.referee.SidebarFragment
import app.search.category.ProductCardAdapter
import app.search.category.ProductCardItemEvent
import app.sidebar.item.SidebarCategoryItem
import com.torlanix.MainActivity
import com.torlanix.R
import com.torlanix.StubBackendRunner
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.stub.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/**
 * J18, J19: from the main screen's drawer, a category's product list (its products, the next page
 * loaded at the end of the list) and a product card's add-to-cart, which raises the cart count.
 */
// Conscrypt would take over the JVM's TLS, which the stand-in's HTTPS server needs.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class CategoryScreenTest {

    @Before
    fun setUp() {
        // the welcome page starts the trackers before the main screen
        EventTracker.initContext(RuntimeEnvironment.getApplication())
        EventTracker.initTrackers(RuntimeEnvironment.getApplication())
    }

    private fun row(recyclerView: RecyclerView, position: Int) =
        recyclerView.run {
            measure(0, 0)
            layout(0, 0, 800, 20000)
            findViewHolderForAdapterPosition(position)!!.itemView
        }

    /** Main screen, its drawer's "Clothing", then "Pants": the category's product list. */
    private fun openPants(): RecyclerView {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sidebar = main.supportFragmentManager.findFragmentById(R.id.sidebar) as SidebarFragment
        Wait.until { sidebar.adapter.sidebarList.any { it is SidebarCategoryItem } }
        val list = sidebar.adapter.sidebarList
        // the drawer keeps a category opened before open
        if (list.none { it.title == "Pants" }) row(sidebar.recyclerView, list.indexOfFirst { it.title == "Clothing" }).performClick()
        row(sidebar.recyclerView, list.indexOfFirst { it.title == "Pants" }).performClick()
        val page = Robolectric.buildActivity(SalePageListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        return page.findViewById(R.id.recyclerview)
    }

    private fun listed(recyclerView: RecyclerView) =
        (recyclerView.adapter as ProductCardAdapter).items.filterIsInstance<ProductCardItemEvent>().map { it.data.salePageId }

    @Test
    fun j18_aCategoryListsItsProductsAndLoadsTheNextPageAtTheEnd() {
        // pages of two: the category's three products come in two pages
        StubBackend.get().state.salePageListPageSize = 2
        val recyclerView = openPants()
        // the first page's two fill less than the screen: its end shows, and the next page comes in
        Wait.until { listed(recyclerView).size == 3 }
        assertEquals(setOf(103, 104, 112), listed(recyclerView).toSet())
    }

    @Test
    fun j19_aCardsAddToCartPutsTheProductInTheCartAndRaisesTheCount() {
        val recyclerView = openPants()
        Wait.until { listed(recyclerView).size == 3 }
        val position = (recyclerView.adapter as ProductCardAdapter).items.indexOfFirst { it is ProductCardItemEvent && it.data.salePageId == 104 }
        val card = row(recyclerView, position) as ProductCardComponentView
        card.addToShoppingCartButton.performClick()
        Wait.until { CountRepository.count.value == 1 }
        assertEquals(1, StubBackend.get().state.cartCount())
    }
}
