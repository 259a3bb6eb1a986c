/*
 * Appends one response's sale pages to the tab named by currentTagId, then re-flags matches
 * against the basket and refreshes the screen. Pages whose running position is below
 * INITIAL_BATCH_SIZE get that position, and later ones get -1.
 */
package app.promotion.cart

import app.promotion.cart.item.PromotionSalePageItem
import com.torlanix.data.model.promotion.v3.PromotionEngineSalePageList

class SalePageListConsumer(
    private val presenter: PromotionCartPresenter,
    private val INITIAL_BATCH_SIZE: Int,
) : (PromotionEngineSalePageList) -> Unit {

    override fun invoke(salePageList: PromotionEngineSalePageList) {
        // The page size for the current tab is set to 100 on every call, before its items are
        // counted.
        this.presenter.salePageStore.setPageSize(presenter.currentTagId, 100)
        val originalList = salePageList.data.salePageList
        val newList: MutableList<PromotionSalePageItem> = ArrayList()

        for (page in originalList) {
            val currentTabCount = this.presenter.salePageStore.getItems(presenter.currentTagId).size
            // The position counts items already stored for the tab plus those built in this call;
            // with INITIAL_BATCH_SIZE 10, 8 stored items and 4 new pages, the new pages get 8, 9,
            // -1 and -1.
            val combined = currentTabCount + newList.size

            if (combined < INITIAL_BATCH_SIZE) {
                newList.add(
                    PromotionSalePageItem(
                        page,
                        presenter.isShopTarget,
                        combined,
                        presenter.findColorCode(presenter.currentTagId),
                    ),
                )
            } else {
                newList.add(
                    PromotionSalePageItem(
                        page,
                        presenter.isShopTarget,
                        -1,
                        presenter.findColorCode(presenter.currentTagId),
                    ),
                )
            }
        }

        presenter.salePageStore.addItems(presenter.currentTagId, newList)
        // Matching runs after the add, so the new items are flagged against the basket's current
        // list.
        presenter.markMatchedSalePages(presenter.fragment.basketLayout.basketItemList)
        presenter.fragment.refreshAllTabItems()
        presenter.fragment.hideProgress()
    }
}
