package app.salepage.mapper

import app.shop.salepage.status.SalePageStatus
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import io.reactivex.Flowable
import io.reactivex.functions.Function

class SalePageStatusMapper(private val viewModel: ProductCardViewModel) :
    Function<SalePageWrapper, Flowable<SalePageWrapper>> {

    // Only a normal sale page without share-to-buy, SKU or points payment goes on; every other case posts an event and stops
    override fun apply(wrapper: SalePageWrapper): Flowable<SalePageWrapper> =
        when (SalePageStatus.valueOf(wrapper.statusDef)) {
            // Share-to-buy is checked first, so a share-to-buy page with SKUs still shows
            // share-to-buy.
            SalePageStatus.Normal -> if (wrapper.isShareToBuy) {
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
            // NoSelling and None both show the empty view.
            SalePageStatus.NoSelling, SalePageStatus.None -> {
                viewModel.postUiEvent(UiEvent.ShowEmpty)
                Flowable.empty()
            }
            SalePageStatus.Selling -> {
                viewModel.postUiEvent(UiEvent.ShowLoading)
                Flowable.empty()
            }
            SalePageStatus.Deleting -> {
                viewModel.postUiEvent(UiEvent.ShowSkuSheet)
                Flowable.empty()
            }
        }
}
