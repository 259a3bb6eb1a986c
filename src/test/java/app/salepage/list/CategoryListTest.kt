/*
 * Tests SalePageListPresenter on its own, with no real screen. ScreenRecorder implements
 * SalePageListView and records what each callback receives. The presenter is built for category 1
 * in PRICE_ASC order. loadInitialPage() runs, and the test waits until both the layout render and
 * the category list have arrived. It then checks the header, the order, the paging state and the
 * coming-soon flag. Finally, loadNextPage() must neither start loading nor append anything.
 */
package app.salepage.list

import com.torlanix.Wait
import app.config.AppSettings
import app.promotion.PromotionItem
import app.salepage.mapper.ProductCardEntity
import app.search3.SalePageOrderType
import app.share.ShareContent
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.StubBackendRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.ConscryptMode

/** J18: a category's sale-page list, driven by its presenter against the stand-in back end. */
// Conscrypt would take over the JVM's TLS, which the stand-in's HTTPS server needs.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class CategoryListTest {

    /**
     * renderLayout() stores the first page, while renderSalePages() appends each later page. This
     * lets the test tell the initial load apart from next-page loads.
     */
    private class ScreenRecorder : SalePageListView {
        var header: String? = null
        var rendered: List<ProductCardEntity>? = null
        val appended = ArrayList<List<ProductCardEntity>>()
        var orderType: SalePageOrderType? = null
        var promotions: List<PromotionItem>? = null
        var loading = false

        /**
         * Each call adds one page's list, so an empty list of pages means no later page was
         * rendered.
         */
        override fun renderSalePages(salePage: List<ProductCardEntity>) { appended.add(salePage) }
        override fun renderLayout(layoutSection: LayoutTemplateData?, salePage: List<ProductCardEntity>) { rendered = salePage }
        override fun showLoading() { loading = true }
        override fun hideLoading() { loading = false }
        override fun showHeader(shopCategoryName: String, statusDef: String, listModeDef: String) { header = shopCategoryName }
        override fun showOrderType(orderType: SalePageOrderType, curatorable: Boolean) { this.orderType = orderType }
        override fun showCategories(salePageTypeData: List<PromotionItem>) { promotions = salePageTypeData }
        override fun showShareDialog(content: ShareContent) {}
    }

    @Test
    fun categoryListsItsProductsInTheChosenOrderAndStopsAfterTheLast() {
        val screen = ScreenRecorder()
        // Clothing (1) holds Tops (11) and Bottoms (12).
        val presenter = SalePageListPresenter(screen, AppSettings.instance.shopId, 1, SalePageOrderType.PRICE_ASC, SalePageListRequest())

        presenter.loadInitialPage()
        Wait.until { screen.rendered != null && screen.promotions != null }

        assertEquals("Clothing", screen.header)
        // Prices are cut to Int so the list can be compared with its sorted copy.
        val prices = screen.rendered!!.map { it.price.toInt() }
        assertEquals(listOf(101, 112, 102, 104, 103), screen.rendered!!.map { it.salePageId })
        // With PRICE_ASC the rendered prices must already be in ascending order, so sorting them
        // changes nothing.
        assertEquals(prices.sorted(), prices)
        assertEquals(SalePageOrderType.PRICE_ASC, screen.orderType)
        // After the first load nextPage is 5, the same number as the five products rendered.
        assertEquals(5, presenter.nextPage)
        // In this data product 112 is the one marked as coming soon.
        assertTrue(screen.rendered!!.first { it.salePageId == 112 }.isComingSoon)
        assertFalse(screen.loading)

        // Every product of the category is in: asking for the next page sends nothing.
        presenter.loadNextPage()
        // With every product already loaded, the call starts no request, so the loading flag stays
        // false and no page reaches the recorder.
        assertFalse(presenter.loading)
        assertTrue(screen.appended.isEmpty())
    }
}
