/*
 * Creates a fresh SingleLiveEvent for button commands, which ProductCardViewModel passes to
 * CollectionUtils.createLazy as commandEvents.
 */
package app.salepage.mapper

import app.livedata.SingleLiveEvent

object CommandBusFactory : () -> SingleLiveEvent<ButtonCommand> {
    override fun invoke(): SingleLiveEvent<ButtonCommand> {
        return SingleLiveEvent()
    }
}
