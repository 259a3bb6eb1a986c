package app.salepage.mapper

import android.os.Looper
import com.torlanix.StubBackendRunner
import com.torlanix.retrofit.TorlaNixApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/**
 * J19: a product card's add-to-cart, through the card's mappers as its click runs them, against the
 * stand-in back end: a single-SKU product goes straight into the cart; one with options asks for the
 * SKU dialog; sold-out and not-started products only say so.
 */
// Conscrypt would take over the JVM's TLS, which the stand-in's HTTPS server needs.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class ProductCardAddToCartTest {

    private val viewModel = ProductCardViewModel()

    private fun cartCount(): Int = TorlaNixApiClient.getShoppingCartCount(viewModel.repo.shopId).blockingFirst().trim().toInt()

    /** The card's click chain for one sale page, run until it ends. */
    private fun tapAddToCart(salePageId: Int) {
        var done = false
        TorlaNixApiClient.getSalePageV2Info(viewModel.repo.shopId, salePageId.toString(), false, "AndroidApp")
            .map(SalePageWrapperMapper)
            .flatMap(SalePageWrapperFetcher)
            .flatMap(SalePageStatusMapper(viewModel))
            .flatMap(AddToCartMapper(viewModel))
            .doOnTerminate(PostStateAction(viewModel))
            .subscribe({}, { done = true }, { done = true })
        val end = System.currentTimeMillis() + 15_000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the add-to-cart chain did not end", done)
        assertEquals(ButtonCommand.Disabled, viewModel.commandBus.value)
    }

    @Test
    fun aSingleSkuProductIsAddedToTheCartDirectly() {
        val before = cartCount()
        tapAddToCart(104)
        assertEquals(before + 1, cartCount())
        assertEquals(UiEvent.Reset, viewModel.uiEvents.value.value)
        assertEquals(104, viewModel.ecommerceEvents.value.value!!.data.salePageId)
    }

    @Test
    fun aProductWithOptionsOpensTheSkuDialogInstead() {
        val before = cartCount()
        tapAddToCart(101)
        assertEquals(101, viewModel.skuEvents.value.value!!.salePage.salePageId)
        assertEquals(before, cartCount())
        assertNull(viewModel.uiEvents.value.value)
    }

    @Test
    fun soldOutAndNotStartedProductsOnlySaySo() {
        val before = cartCount()
        tapAddToCart(110)
        // ShowLoading is the card's "sold out" message, ShowSkuSheet its "not on sale yet" one.
        assertEquals(UiEvent.ShowLoading, viewModel.uiEvents.value.value)
        tapAddToCart(112)
        assertEquals(UiEvent.ShowSkuSheet, viewModel.uiEvents.value.value)
        assertEquals(before, cartCount())
    }
}
