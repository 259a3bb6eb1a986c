/*
 * Wraps the sale-page info only when its return code equals API0001. Any other code yields
 * SalePageWrapper.EMPTY, which SalePageWrapperFetcher then passes through without a request.
 */
package app.salepage.mapper

import app.shop.salepage.ApiReturnCode
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import io.reactivex.functions.Function

object SalePageWrapperMapper : Function<SalePageV2Info, SalePageWrapper> {
    override fun apply(info: SalePageV2Info): SalePageWrapper =
        if (ApiReturnCode.API0001.name == info.returnCode) {
            SalePageWrapper(info)
        } else {
            SalePageWrapper.EMPTY
        }
}
