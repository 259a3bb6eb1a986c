/*
 * Turns an add-to-cart result into events on the presenter's host: on success it posts Reset and a
 * SendEcommerceEvent carrying the captured wrapper, and on failure it posts Failed with the server
 * message.
 */
package app.salepage.mapper

import com.torlanix.data.model.salepagev2info.SalePageWrapper
import io.reactivex.functions.Consumer

class ResultConsumer(
    private val presenter: AddToCartMapper,
    private val wrapper: SalePageWrapper
) : Consumer<SaleResult> {
    override fun accept(result: SaleResult) {
        if (result is SaleResult.Success) {
            presenter.host.postUiEvent(UiEvent.Reset)
            presenter.host.ecommerceEvents.value.postValue(SendEcommerceEvent(wrapper))
        } else if (result is SaleResult.Failed) {
            presenter.host.postUiEvent(UiEvent.Failed(result.message))
        }
    }
}
