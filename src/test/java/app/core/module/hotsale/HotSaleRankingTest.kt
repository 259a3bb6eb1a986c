/*
 * Checks the best-seller ranking screen in Robolectric. The first test builds the activity, waits
 * for the fragment's first load to end, and reads the adapter's items in order. It then lays out
 * the list so real rows exist, clicks the top row and inspects the product intent. The second test
 * feeds the fragment an empty result directly and checks which views it shows.
 */
package app.core.module.hotsale

import com.torlanix.Wait
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.torlanix.R
import com.torlanix.StubBackendRunner
import com.torlanix.module.hotsale.HotSaleRankingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** J54: the ranking screen lists the stand-in data's best sellers, most sold first; a row opens the product. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class HotSaleRankingTest {

    @Test
    fun listsTheBestSellersInOrderAndOpensTheProduct() {
        val activity = Robolectric.buildActivity(HotSaleRankingActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as HotSaleRankingFragment
        // Waits until the progress bar is no longer visible, which marks the end of the first
        // load; the adapter is read only after that.
        Wait.until { fragment.progressBar.visibility != View.VISIBLE }
        val items = fragment.adapter.items
        assertEquals(listOf(109, 107, 110, 101, 103), items.take(5).map { it.salePageId })
        assertEquals("Green Tea Cookies", items[0].title)
        assertEquals(View.GONE, fragment.emptyView.visibility)

        val list = activity.findViewById<RecyclerView>(R.id.hot_sale_ranking_list)
        // A RecyclerView creates view holders only when it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null and the !! below throws. Zero is the
        // UNSPECIFIED measure spec.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Ranks are shown from one: adapter position 0 displays "1".
        assertEquals("1", first.findViewById<TextView>(R.id.hot_sale_rank).text.toString())
        // Uses contains, not equality, so any currency text around the amount 180 still passes.
        assertTrue(first.findViewById<TextView>(R.id.hot_sale_price).text.toString().contains("180"))
        first.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HotSaleRankingFragment.PRODUCT_PAGE, next.component!!.className)
        // The extra's key is the whole provider class name plus field name. The default 0 cannot
        // match 109, so a missing extra fails the test.
        assertEquals(109, next.getIntExtra(
            "com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId", 0))
    }

    @Test
    fun aFailedQueryShowsTheEmptyText() {
        val activity = Robolectric.buildActivity(HotSaleRankingActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as HotSaleRankingFragment
        // Calls show with an empty list directly, without any query, so only the fragment's
        // empty-result branch runs.
        fragment.show(emptyList())
        assertEquals(View.VISIBLE, fragment.emptyView.visibility)
        assertEquals(View.GONE, fragment.progressBar.visibility)
    }
}
