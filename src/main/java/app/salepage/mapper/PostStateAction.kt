/*
 * Rx action that posts ButtonCommand.Disabled to the view model's command bus.
 */
package app.salepage.mapper

import io.reactivex.functions.Action

class PostStateAction(val viewModel: ProductCardViewModel) : Action {
    override fun run() {
        viewModel.commandBus.postValue(ButtonCommand.Disabled)
    }
}
