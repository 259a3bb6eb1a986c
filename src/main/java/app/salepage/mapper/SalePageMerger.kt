/*
 * Builds a new wrapper from the captured wrapper's salePageInfo and the fetched real-time data,
 * passing null as the middle argument.
 */
package app.salepage.mapper

import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import io.reactivex.functions.Function

class SalePageMerger(private val wrapper: SalePageWrapper) : Function<SalePageRealTimeData, SalePageWrapper> {
    override fun apply(data: SalePageRealTimeData): SalePageWrapper =
        SalePageWrapper(wrapper.salePageInfo, null, data)
}
