package app.shoppingcart.deliveryperiod

import app.data.shoppingcart.ShoppingCartDataManager
import app.shoppingcart.wrapper.ShoppingCartWrapper
import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod

internal class DeliveryPeriodPresenterImpl(
        private val dataManager: ShoppingCartDataManager,
        private val shoppingCartData: ShoppingCartWrapper,
        private val listener: OnPeriodSelectedListener
) : DeliveryPeriodPresenter {

    var view: DeliveryPeriodView? = null

    override fun selectPeriod(deliveryPeriod: DeliveryPeriodList) {
        // The period is set on the wrapper before the save so the saved cart carries it. The
        // listener is told only after the save call.
        val selectedDeliveryPeriod = SelectedDeliveryPeriod(
                shoppingCartData.cartId,
                deliveryPeriod.periodValue,
                deliveryPeriod.periodTypeDef)
        shoppingCartData.selectedDeliveryPeriod = selectedDeliveryPeriod
        dataManager.updateSelectedDeliveryPeriod(shoppingCartData)
        listener.onPeriodSelected(deliveryPeriod)
    }
}
