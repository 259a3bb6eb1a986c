/*
 * Wraps the hot list from the extra query with its count, turning each non-null data entry into a
 * SalePageHotInfo.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery

data class SalePageHotListResponse(val hotList: ArrayList<SalePageHotInfo>?, val count: Int?) {
    constructor(bffSalePageHotList: Android_salePage_extraQuery.HotList) : this(
        bffSalePageHotList.data?.let { dataList ->
            dataList.map { data -> data?.let { SalePageHotInfo(it) } }
                .mapNotNullTo(ArrayList()) { it }
        },
        bffSalePageHotList.count
    )
}
