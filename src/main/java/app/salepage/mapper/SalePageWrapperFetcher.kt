/*
 * Second step of the click chain: for a real wrapper, it fetches real-time data by sale page id
 * and merges it in through SalePageMerger.
 */
package app.salepage.mapper

import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import io.reactivex.functions.Function

object SalePageWrapperFetcher : Function<SalePageWrapper, Flowable<SalePageWrapper>> {
    override fun apply(wrapper: SalePageWrapper): Flowable<SalePageWrapper> =
        if (wrapper == SalePageWrapper.EMPTY) {
            Flowable.just(wrapper)
        } else {
            TorlaNixApiClient.getSalePageRealTimeData(wrapper.salePageId).map(SalePageMerger(wrapper))
        }
}
