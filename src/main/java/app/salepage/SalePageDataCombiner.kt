/*
 * Merges the base, extra and realtime sale page query results into one SalePageDataHolder, working
 * as a three-argument RxJava function. Each section is wrapped in its model type only when its
 * source fields are present. Missing parts therefore show up as nulls inside the holder rather
 * than as errors. Only the stock quantity falls back to a default value.
 */
package app.salepage

import app.salepage2.SalePageHotListResponse
import app.salepage2.SalePageMainInfoResponse
import app.salepage2.SalePageRealTimeData2
import app.salepage2.SalePageSubInfo
import com.torlanix.data.model.salepage.SalePageHotList
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepagev2info.Data
import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfo
import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfoData
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.graphql.api.salePage.Android_salePageQuery
import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery
import com.torlanix.graphql.api.salePage.Android_salePage_realtime_infoQuery
import io.reactivex.functions.Function3

class SalePageDataCombiner(private val mapper: SalePageMapper) : Function3<Android_salePageQuery.Data, Android_salePage_extraQuery.Data, Android_salePage_realtime_infoQuery.Data, SalePageDataHolder> {
    override fun apply(data: Android_salePageQuery.Data, extraData: Android_salePage_extraQuery.Data, realtimeData: Android_salePage_realtime_infoQuery.Data): SalePageDataHolder {
        val salePageV2Info = SalePageV2Info()
        // Main info is built only when both the base and the extra query carry mainInfo. If either
        // is missing, Data receives null.
        salePageV2Info.data = Data(data.salePage?.mainInfo?.let { mainInfo2 ->
                extraData.salePage?.mainInfo?.let { extraMainInfo ->
                    SalePageMainInfoResponse(mainInfo2, extraMainInfo)
                }
            })

        val salePageAdditionalInfo = SalePageAdditionalInfo()
        // Sub info comes only from the extra query. A missing subInfo leaves null inside the
        // additional info data.
        salePageAdditionalInfo.data = SalePageAdditionalInfoData(extraData.salePage?.subInfo?.let { SalePageSubInfo(it) })

        // Stays null when the extra query has no hot list.
        val salePageHotList = extraData.salePage?.hotList?.let { SalePageHotList(SalePageHotListResponse(it)) }

        val layoutTemplateDataList: ArrayList<String> = ArrayList()
        // Skips null entries and templates without a title. The list keeps the remaining titles in
        // their original order, and it is empty rather than null when nothing qualifies.
        extraData.salePage?.layoutTemplate?.filterNotNull()?.forEach {
            it.title?.let { title ->
                layoutTemplateDataList.add(title)
            }
        }

        // Stays null when the realtime query has no realTimeData.
        val salePageRealTimeData = realtimeData.salePage?.realTimeData?.let { SalePageRealTimeData(SalePageRealTimeData2(it)) }

        // Uses the first non-null selling quantity entry. A missing or empty list, or a null
        // stockQty on that entry, gives 0. For example, [null, {stockQty=5}, {stockQty=2}] gives
        // 5.
        val stockQty = realtimeData.salePage?.sellingQty?.filterNotNull()?.firstOrNull()?.stockQty ?: 0

        return SalePageDataHolder(
                salePageV2Info,
                salePageAdditionalInfo,
                salePageHotList,
                layoutTemplateDataList,
                salePageRealTimeData,
                stockQty
        )
    }
}
