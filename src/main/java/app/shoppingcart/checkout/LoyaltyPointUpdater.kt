/*
 * Applies a loyalty point choice: it stores the usage flag, then the selected and maximum amounts,
 * in the presenter's repository, and after that calls the view's showLoading and the presenter's
 * hideLoading.
 */
package app.shoppingcart.checkout

import java.math.BigDecimal

class LoyaltyPointUpdater(private val presenter: ShoppingCartPresenter) : Function3<Boolean, BigDecimal, BigDecimal, Unit> {

    override fun invoke(isValid: Boolean, selected: BigDecimal, maximum: BigDecimal) {
        presenter.repository.setLoyaltyPointUsing(isValid)
        presenter.repository.setLoyaltyPoints(selected, maximum)
        presenter.view.showLoading()
        presenter.hideLoading()
    }
}
