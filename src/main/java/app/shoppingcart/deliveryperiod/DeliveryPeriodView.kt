/*
 * Contract for showing the current delivery period, where null means none is chosen.
 */
package app.shoppingcart.deliveryperiod

import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList

internal interface DeliveryPeriodView {
    fun showSelectedPeriod(deliveryPeriodList: DeliveryPeriodList?)
}
