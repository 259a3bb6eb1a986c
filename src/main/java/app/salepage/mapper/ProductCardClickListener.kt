/*
 * Starts the add-to-cart flow when a product card is clicked. It posts Enabled on the command bus,
 * then runs an Rx chain: fetch the sale-page info, wrap it (EMPTY on a non-success code), merge in
 * real-time data, let SalePageStatusMapper stop or pass the page by its status, then
 * AddToCartMapper, with PostStateAction run when the chain terminates.
 */
package app.salepage.mapper

import android.view.View
import app.config.AppSettings
import app.rx.observers.NoOpObserver
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.retrofit.TorlaNixApiClient

class ProductCardClickListener(
    private val view: ProductCardComponentView
) : View.OnClickListener {
    @Suppress("unused_parameter")
    override fun onClick(v: View?) {
        val vm = view.viewModel
        // Nothing happens, not even the Enabled command, if no entity has been posted to
        // productCardLiveData yet.
        vm.productCardLiveData.value?.let { entity ->
            vm.commandBus.postValue(ButtonCommand.Enabled)
            // Load the sale page and its real-time data, then hand it on by its status
            TorlaNixApiClient.getSalePageV2Info(vm.repo.shopId, entity.salePageId.toString(), AppSettings.isDefaultLayoutMode, "AndroidApp")
                .map(SalePageWrapperMapper)
                .flatMap(SalePageWrapperFetcher)
                .flatMap(SalePageStatusMapper(vm))
                .flatMap(AddToCartMapper(vm))
                .doOnTerminate(PostStateAction(vm))
                .subscribeWith(NoOpObserver())
        }
    }
}
