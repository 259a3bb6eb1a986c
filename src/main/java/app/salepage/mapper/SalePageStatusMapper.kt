package app.salepage.mapper

import core.app.model.salepage.SalePageStatusDef
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import io.reactivex.Flowable
import io.reactivex.functions.Function

class SalePageStatusMapper(private val viewModel: ProductCardViewModel) :
    Function<SalePageWrapper, Flowable<SalePageWrapper>> {

    // Only a normal sale page without share-to-buy, SKU or points payment goes on; every other case posts an event and stops
    override fun apply(wrapper: SalePageWrapper): Flowable<SalePageWrapper> =
        when (SalePageStatusDef.valueOf(wrapper.statusDef)) {
            // Share-to-buy is checked first, so a share-to-buy page with SKUs still shows
            // share-to-buy.
            SalePageStatusDef.Normal -> if (wrapper.isShareToBuy) {
                viewModel.postUiEvent(UiEvent.ShowShareToBuy)
                // An empty Flowable completes without emitting, so AddToCartMapper never runs but
                // doOnTerminate still does.
                Flowable.empty()
            } else if (wrapper.hasSKU() || wrapper.isPointsPayProduct) {
                viewModel.skuEvents.value.postValue(ShowSkuEvent(wrapper))
                Flowable.empty()
            } else {
                Flowable.just(wrapper)
            }
            // Closed and unlisted pages both show the not-available message.
            SalePageStatusDef.IsClosed, SalePageStatusDef.UnListing -> {
                viewModel.postUiEvent(UiEvent.ShowEmpty)
                Flowable.empty()
            }
            SalePageStatusDef.SoldOut -> {
                viewModel.postUiEvent(UiEvent.ShowLoading)
                Flowable.empty()
            }
            SalePageStatusDef.NoStart -> {
                viewModel.postUiEvent(UiEvent.ShowSkuSheet)
                Flowable.empty()
            }
        }
}
