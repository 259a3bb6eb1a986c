/*
 * Holds a sale page's live price, price range and status from the GraphQL real-time query. The
 * secondary constructor turns each numeric field into a BigDecimal through its string form. Absent
 * values stay null rather than becoming zero, so callers must handle null.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePage_realtime_infoQuery
import java.math.BigDecimal

data class SalePageRealTimeData2(
    val suggestPrice: BigDecimal?,
    val price: BigDecimal?,
    val minPrice: BigDecimal?,
    val minSuggestPrice: BigDecimal?,
    val maxPrice: BigDecimal?,
    val maxSuggestPrice: BigDecimal?,
    val statusDef: String?
) {
    /**
     * Secondary constructor from the GraphQL query data
     */
    constructor(bffRealTimeData: Android_salePage_realtime_infoQuery.RealTimeData) : this(
        bffRealTimeData.suggestPrice?.let { BigDecimal(it.toString()) },
        bffRealTimeData.price?.let { BigDecimal(it.toString()) },
        bffRealTimeData.minPrice?.let { BigDecimal(it.toString()) },
        bffRealTimeData.minSuggestPrice?.let { BigDecimal(it.toString()) },
        bffRealTimeData.maxPrice?.let { BigDecimal(it.toString()) },
        bffRealTimeData.maxSuggestPrice?.let { BigDecimal(it.toString()) },
        bffRealTimeData.statusDef
    )

    /**
     * Output is labelled SalePageRealTimeDataResponse, which differs from the class name.
     */
    override fun toString(): String =
        "SalePageRealTimeDataResponse(suggestPrice=$suggestPrice, price=$price, minPrice=$minPrice, " +
            "minSuggestPrice=$minSuggestPrice, maxPrice=$maxPrice, maxSuggestPrice=$maxSuggestPrice, " +
            "statusDef=$statusDef)"
}
