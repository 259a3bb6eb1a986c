/*
 * Adds the next page of sale pages for the presenter's current tag, but only when the response
 * code is API0001.
 */
package app.promotion.cart

import app.shop.salepage.ApiReturnCode
import app.promotion.cart.item.PromotionSalePageItem
import com.torlanix.data.model.promotion.v3.PromotionEngineSalePageList

class SalePageListConsumer2(
    private val presenter: PromotionCartPresenter,
    private val qtyOffset: Int
) : (PromotionEngineSalePageList) -> Unit {

    override fun invoke(response: PromotionEngineSalePageList) {
        if (ApiReturnCode.API0001.toString() == response.returnCode) {

            // For example, a qtyOffset of 20 stores a start index of 120.
            presenter.salePageStore.setStartIndex(
                presenter.currentTagId,
                qtyOffset + 100
            )

            presenter.salePageStore.addItems(
                presenter.currentTagId,
                response.data.salePageList
                    .mapIndexed { index, page ->
                        PromotionSalePageItem(
                            page,
                            presenter.isShopTarget,
                            index + presenter.salePageStore.getItems(presenter.currentTagId).size,
                            presenter.findColorCode(presenter.currentTagId)
                        )
                    }
            )

            // Matching runs against the current basket after the new items are added, so they can
            // be marked as well.
            presenter.markMatchedSalePages(presenter.fragment.basketLayout.basketItemList)
            presenter.fragment.refreshAllTabItems()
        }

        // Progress is hidden whether or not the response succeeded.
        presenter.fragment.hideProgress()
    }

}
