/*
 * Turns the tag-keyed sale-page results into list items for the promotion cart screen. onNext
 * walks each tag's response and appends the sale pages to presenter.salePageStore under that tag.
 * It then either shows an error dialog or refreshes the tabs and trims each page's adapter.
 * onComplete marks the sale pages as loaded and hides the progress indicator once the stream ends.
 */
package app.promotion.cart

import app.shop.salepage.ApiReturnCode
import app.promotion.cart.item.ContentItem
import app.promotion.cart.item.PromotionSalePageItem
import app.rx.observers.ApiSubscriber
import app.startup.AppContextHolder
import app.download.CurrencyUtils
import com.torlanix.data.model.promotion.v3.PromotionEngineSalePageList
import com.torlanix.data.model.promotion.v3.SalePage

class BasketPromotionObserver(private val presenter: PromotionCartPresenter) : ApiSubscriber<Any>() {

    override fun onComplete() {
        with(presenter) {
            hasLoadedSalePages = true
            fragment.hideProgress()
        }
    }

    override fun onNext(map: Any) {
        // The cast matches the map type that ResultsToMapFunction builds: tag id to that tag's
        // sale-page response.
        val result = map as HashMap<String, PromotionEngineSalePageList>
        // Holds the message of a failing tag; a later failing tag's message replaces an earlier
        // one.
        var message = ""

        result.forEach { (tagId, pageList) ->

            if (ApiReturnCode.API0001.toString() == pageList.returnCode) {

                if (!CurrencyUtils.isEnabled(AppContextHolder.appContext)) {
                    // When the currency check is off, a ContentItem with no payload goes in ahead
                    // of this tag's sale pages.
                    presenter.salePageStore.addItem(tagId, ContentItem(null))
                }

                // The start index for every successful tag is a fixed 100, unlike the offset-based
                // value SalePageListConsumer2 sets.
                presenter.salePageStore.setStartIndex(tagId, 100)

                pageList.data.salePageList
                    .forEachIndexed { index: Int, page: SalePage ->
                        val item = PromotionSalePageItem(
                            page,
                            isShopTarget = presenter.isShopTarget,
                            index = index,
                            tagColorCode = presenter.findColorCode(tagId)
                        )
                        // Items are appended only if the store already holds a list for this tag;
                        // if it does not, the ?. call drops them.
                        presenter.salePageStore.itemsByTag[tagId]?.add(item)

                    }
            } else {
                message = pageList.message
            }
        }

        when {
            // If a failing tag's message is empty, this branch is skipped and the success branch
            // below runs instead.
            message.isNotEmpty() -> presenter.fragment.showErrorDialog(message)

            else -> {
                presenter.loadMatchedSalePages()
                presenter.fragment.refreshAllTabItems()

                val pagerAdapter = presenter.fragment.mViewPagerAdapter

                // itemsLimit becomes the count of items before the first sale-page item; for
                // example, two leading items give 2, and a page with none gives -1.
                pagerAdapter.items.forEach { page ->
                    val index = page.mContentItems.indexOfFirst { it is PromotionSalePageItem }
                    page.mContentRecyclerAdapter.itemsLimit = index
                }
            }
        }

    }
}
