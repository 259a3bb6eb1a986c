package app.salepage.sku

import com.torlanix.Wait
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.torlanix.MainActivity
import com.torlanix.StubBackendRunner
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.ui.AddShoppingCartButton
import com.torlanix.views.NyBottomNavigationView
import app.startup.IdResources
import app.salepage.mapper.SalePageWrapperFetcher
import app.salepage.mapper.SalePageWrapperMapper
import app.analytics.EventTracker
import app.config.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/**
 * J21: on the main screen, the SKU dialog of a product with options: choosing a SKU and quantity 2
 * puts two of it into the stand-in's cart; a quantity above the SKU's stock is refused.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class SkuDialogAddToCartTest {

    private val shopId get() = AppSettings.instance.maxItemCount

    /**
     * Runs before each test, so the trackers exist before the main screen starts.
     */
    @Before
    fun startTrackers() {
        // as the welcome page does before it opens the main screen
        EventTracker.initContext(RuntimeEnvironment.getApplication())
        EventTracker.initTrackers(RuntimeEnvironment.getApplication())
    }

    private fun cartCount(): Int = TorlaNixApiClient.getShoppingCartCount(shopId).blockingFirst().trim().toInt()

    /**
     * Set only by openDialog; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    private fun openDialog(salePageId: Int): SkuSelectorView {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The page is fetched synchronously, with its id sent as text; the dialog below is built
        // from the wrapper this chain yields.
        val page = TorlaNixApiClient.getSalePageV2Info(shopId, salePageId.toString(), false, "AndroidApp")
            .map(SalePageWrapperMapper).flatMap(SalePageWrapperFetcher).blockingFirst()
        val dialog = SkuDialog.create(activity, page, AddShoppingCartButton.Mode.SalePage(), null, null)
        dialog.show()
        // The selector is the first child of the dialog's content root; the cast fails if the
        // dialog's layout puts another view there.
        val view = dialog.findViewById<View>(android.R.id.content).let { (it as ViewGroup).getChildAt(0) } as SkuSelectorView
        // the first option of each level
        for (level in view.levelViews) level.getChildAt(0).performClick()
        return view
    }

    @Test
    fun aChosenSkuWithQuantityTwoGoesIntoTheCart() {
        // The count is taken before adding, so the expected total is relative: a cart of 3 must
        // reach 5.
        val before = cartCount()
        val view = openDialog(101)
        // One click must bring the quantity to 2.
        view.qtyLayout.increaseButton.performClick()
        assertEquals(2, view.qtyLayout.qty)
        (view.getChildAt(view.childCount - 1) as ViewGroup).getChildAt(0).performClick()
        // Adding to the cart ends on another thread, so the count is polled until it matches.
        Wait.until { cartCount() == before + 2 }
        // the main screen's cart badge shows the cart's new count
        val bar = activity.findViewById<NyBottomNavigationView>(IdResources.bottom_navigation_view)
        // The badge is updated separately from the cart, so it is polled as well.
        Wait.until { bar.shoppingCartBadge.badgeNumber == before + 2 }
    }

    @Test
    fun anotherOptionTakesTheChoiceOver() {
        // openDialog has already chosen the first option, so this click moves the choice.
        val level = openDialog(101).levelViews[0]
        level.getChildAt(1).performClick()
        // The first level of page 101 has three options, and only the one clicked last is
        // selected.
        assertEquals(listOf(false, true, false), (0 until level.childCount).map { level.getChildAt(it).isSelected })
        assertEquals(true, level.isSelected)
    }

    @Test
    fun aQuantityAboveTheStockIsRefused() {
        val before = cartCount()
        val view = openDialog(101)
        // The stock is read for the SKU that matches the current selection.
        val stock = view.propertyMap.getMaxQty(view.propertyMap.getSkuId(view.selectedProp))
        // One click more than the stock: with a stock of 5, six clicks still leave 5.
        repeat(stock + 1) { view.qtyLayout.increaseButton.performClick() }
        assertEquals(stock, view.qtyLayout.qty)
        // Runs pending main-thread work so that anything queued has finished before the cart is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, cartCount())
    }
}
