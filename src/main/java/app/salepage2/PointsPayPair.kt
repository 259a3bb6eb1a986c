/*
 * Maps one points-plus-cash option from the sale page query into a plain data value.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePageQuery
import java.math.BigDecimal

data class PointsPayPair(val pointsPayId: Int?, val pairsPrice: BigDecimal?, val pairsPoints: Int?) {
    constructor(list: Android_salePageQuery.PointsPayPairsList) : this(
        list.pointsPayId,
        list.pairsPrice?.let { BigDecimal(it.toString()) },
        list.pairsPoints)
}
