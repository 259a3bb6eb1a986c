/*
 * Contract the dropdown uses to pass a chosen delivery period on.
 */
package app.shoppingcart.deliveryperiod

import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList

internal interface DeliveryPeriodPresenter {
    fun selectPeriod(deliveryPeriodList: DeliveryPeriodList)
}
