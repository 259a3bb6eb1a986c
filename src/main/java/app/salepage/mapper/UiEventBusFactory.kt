/*
 * Creates the SingleLiveEvent carrying UiEvent, used as the view model's uiEvents bus.
 */
package app.salepage.mapper

import app.livedata.SingleLiveEvent

object UiEventBusFactory : () -> SingleLiveEvent<UiEvent> {
    override fun invoke(): SingleLiveEvent<UiEvent> {
        return SingleLiveEvent()
    }
}
