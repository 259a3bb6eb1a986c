/*
 * Turns a sale page into an add-to-cart request for one unit of its first SKU in the host repo's
 * shop, with an empty warehouse group id. The result goes through ApiResultMapper and LogConsumer,
 * then to ResultConsumer together with the sale page. An empty SKU list makes the index lookup
 * throw.
 */
package app.salepage.mapper

import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.retrofit.TorlaNixApiClient

import io.reactivex.Flowable
import io.reactivex.functions.Function

class AddToCartMapper(val host: ProductCardViewModel) : Function<SalePageWrapper, Flowable<*>> {
    override fun apply(salePage: SalePageWrapper): Flowable<*> {
        val shopId = host.repo.shopId
        val spId = salePage.salePageId
        val sku = salePage.getSkuPropertySetList()[0].SaleProductSKUId
        val qty = 1
        val shopWarehouseGroupId = ""

        val addToCartFlowable = TorlaNixApiClient.getAddToShoppingCart(shopId, spId, sku, qty, shopWarehouseGroupId, 0)
            .map(ApiResultMapper(spId))
            .doOnNext(LogConsumer)
        return addToCartFlowable.doOnNext(ResultConsumer(this, salePage))
    }
}
