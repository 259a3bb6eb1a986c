/*
 * Maps a basket entry to an add-to-cart call. It first reports progress for the entry's sale page,
 * then returns the API observable for that sale page, SKU and quantity.
 */
package promotion.engine.basket.calculate

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import com.torlanix.retrofit.TorlaNixApiClient
import app.config.AppSettings
import app.promotion.checkout.CheckoutCallback
import io.reactivex.Observable
import io.reactivex.functions.Function

class CalculateRequestFunction(
    private val view: BasketContext,
    private val repository: CheckoutCallback
) : Function<PromotionEngineCalculateSalePage, Observable<String>> {

    override fun apply(salePage: PromotionEngineCalculateSalePage): Observable<String> {
        // This runs when the function is applied, before the returned observable is subscribed.
        repository.onCheckoutProgress(salePage.salePageId.toLong())

        return TorlaNixApiClient.addShoppingCartItem(
            AppSettings.instance.maxItemCount,
            salePage.salePageId.toInt(),
            salePage.saleProductSKUId.toInt(),
            salePage.qty,
            "",
            0
        )
    }

}
