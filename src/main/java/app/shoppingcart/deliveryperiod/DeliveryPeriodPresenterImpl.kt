/*
 * Handles a chosen delivery period in three steps: it stores the period on the cart wrapper,
 * pushes the wrapper through the data manager, then notifies the injected listener.
 */
package app.shoppingcart.deliveryperiod

import app.data.shoppingcart.ShoppingCartDataManager
import app.shoppingcart.wrapper.ShoppingCartWrapper
import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod

internal class DeliveryPeriodPresenterImpl(
        private val dataManager: ShoppingCartDataManager,
        val wrapper: ShoppingCartWrapper,
        private val listener: OnPeriodSelectedListener
) : DeliveryPeriodPresenter {

    lateinit var mView: DeliveryPeriodView

    /**
     * The wrapper is updated first because updateSelectedDeliveryPeriod receives the wrapper
     * itself and so sees the new selection. The listener is told only after that call.
     */
    override fun selectPeriod(deliveryPeriod: DeliveryPeriodList) {
        val selectedDeliveryPeriod = SelectedDeliveryPeriod(
                wrapper.cartId,
                deliveryPeriod.periodValue,
                deliveryPeriod.periodTypeDef)
        wrapper.selectedDeliveryPeriod = selectedDeliveryPeriod
        dataManager.updateSelectedDeliveryPeriod(wrapper)
        listener.onPeriodSelected(deliveryPeriod)
    }
}
