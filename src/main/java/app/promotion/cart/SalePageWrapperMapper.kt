/*
 * RxJava mapping function that wraps each SalePageV2Info in a new SalePageWrapper, for use with
 * operators such as map.
 */
package app.promotion.cart

import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import io.reactivex.functions.Function

object SalePageWrapperMapper : Function<SalePageV2Info, SalePageWrapper> {

    override fun apply(salePageV2Info: SalePageV2Info): SalePageWrapper {
        return SalePageWrapper(salePageV2Info)
    }
}
