/*
 * Creates the SingleLiveEvent for ShowSkuEvent, used as the view model's skuEvents.
 */
package app.salepage.mapper

import app.livedata.SingleLiveEvent

object SkuBusFactory : () -> SingleLiveEvent<ShowSkuEvent> {
    override fun invoke(): SingleLiveEvent<ShowSkuEvent> {
        return SingleLiveEvent()
    }
}
