/*
 * Callback that receives the delivery period a user picked.
 */
package app.shoppingcart.deliveryperiod

import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList

internal interface OnPeriodSelectedListener {
    fun onPeriodSelected(deliveryPeriodList: DeliveryPeriodList)
}
