/*
 * A FavoriteButton is built in code inside MainActivity and clicked directly. The test then checks
 * two places: the button's own id set and the favourites set in StubBackend. After that,
 * WishListFragment is shown in the main content frame and its adapter is read. A second click
 * removes the product, and a freshly shown wish list must be empty and show its empty view.
 */
package app.main.wishlist

import com.torlanix.Wait
import app.core.common.cache.CouponDetailPresenter
import com.torlanix.MainActivity
import com.torlanix.R
import com.torlanix.StubBackendRunner
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.stub.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.ConscryptMode

/** J64: a product favourited with its heart button is listed on the wish-list tab; tapping it again removes it. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class WishListTest {

    /**
     * replace() with commitNow() swaps the fragment in synchronously. The hidden progress bar is
     * taken as the sign that the list load has finished.
     */
    private fun showWishList(activity: MainActivity): WishListFragment {
        val fragment = WishListFragment()
        activity.supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commitNow()
        Wait.until { fragment.progressBar.visibility != android.view.View.VISIBLE }
        return fragment
    }

    @Test
    fun aFavouritedProductIsOnTheWishList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The button is built with no attributes, so every field its click relies on is set here.
        // apiHelper is the object whose ids set the click updates.
        val heart = FavoriteButton(activity, null).apply {
            viewId = 103
            itemName = "Denim Jeans"
            price = 1290.0
            from = "SalePageList"
            viewType = "Grid"
            apiHelper = CouponDetailPresenter(activity)
        }

        heart.performClick()
        // The helper keeps ids as strings, while the StubBackend favourites hold ints, so the same
        // product is checked once as "103" and once as 103.
        Wait.until { heart.apiHelper.ids.contains("103") }
        assertTrue(StubBackend.get().state.favorites.contains(103))

        val wishList = showWishList(activity)
        assertEquals(listOf(103), wishList.adapter.items.map { it.salePageId })
        assertEquals("Denim Jeans", wishList.adapter.items[0].title)

        // The heart's running animation is ended before the second click. The !! fails the test if
        // the first click left no animator set.
        heart.animatorSet!!.end()
        heart.performClick()
        Wait.until { !StubBackend.get().state.favorites.contains(103) }
        // A new fragment is shown so the list is fetched again after the removal.
        val emptied = showWishList(activity)
        assertTrue(emptied.adapter.items.isEmpty())
        assertEquals(android.view.View.VISIBLE, emptied.emptyView.visibility)
    }
}
