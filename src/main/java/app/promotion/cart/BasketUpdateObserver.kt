/*
 * Reacts to a finished basket update by removing the item from the basket view, marking its sale
 * page unavailable and hiding progress; on error it only hides progress.
 */
package app.promotion.cart

import app.rx.observers.ApiSubscriber

class BasketUpdateObserver(
    private val presenter: PromotionCartPresenter,
    private val salePageId: Long,
    private val skuId: Long,
    private val qty: Int
) : ApiSubscriber<Any>() {

    override fun onNext(returnCode: Any) {
        with(presenter) {
            fragment.basketLayout.removeBasketItem(salePageId, skuId, qty)
            fragment.onSalePageUnavailable(salePageId)
            fragment.hideProgress()
        }
    }

    /**
     * On failure the basket view keeps the item.
     */
    override fun onError(e: Throwable) {
        presenter.fragment.hideProgress()
    }
}
