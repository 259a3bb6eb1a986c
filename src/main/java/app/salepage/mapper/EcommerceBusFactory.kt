/*
 * Creates the SingleLiveEvent carrying SendEcommerceEvent, which ProductCardViewModel passes to
 * CollectionUtils.createLazy as ecommerceEvents.
 */
package app.salepage.mapper

import app.livedata.SingleLiveEvent

object EcommerceBusFactory : () -> SingleLiveEvent<SendEcommerceEvent> {
    override fun invoke(): SingleLiveEvent<SendEcommerceEvent> {
        return SingleLiveEvent()
    }
}
