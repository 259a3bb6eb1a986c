/*
 * Maps a GraphQL e-coupon response into ECouponDetail objects as an RxJava Function; only the
 * first shop's list is read, and every null field falls back to zero or null.
 */
package app.shophome.mapper

import com.apollographql.apollo.api.Response
import com.torlanix.data.model.ecoupon.ECouponDetail
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.graphql.api.ECouponListQuery
import io.reactivex.functions.Function
import java.math.BigDecimal

object ECouponListMapper : Function<Response<*>, List<ECouponDetail>> {
    override fun apply(response: Response<*>): List<ECouponDetail> {
        val data = response.data as ECouponListQuery.Data?
        val eCouponList: List<ECouponListQuery.ECouponList?> =
            data?.shopECouponList?.getOrNull(0)?.eCouponList ?: ArrayList()
        val viewModelList: MutableList<ECouponDetail> = ArrayList()
        // A null entry still produces a detail, with Id 0, zero discounts and both dates at
        // "/Date(0)/".
        for (list in eCouponList) {
            viewModelList.add(
                ECouponDetail().apply {
                    Id = list?.id ?: 0
                    DiscountPercent = list?.discountPercent ?: 0.0
                    DiscountTypeDef = list?.discountTypeDef
                    TypeDef = list?.typeDef
                    // BigDecimal.valueOf goes through the double's shortest string, so 0.1 stays
                    // 0.1 instead of its binary expansion.
                    DiscountPrice = list?.discountPrice.run { BigDecimal.valueOf(this ?: 0.0) }
                    // Dates are wrapped in the "/Date(millis)/" form
                    StartDateTime = list?.startDateTime?.toLong().run {
                        // For example, a start time of 1500 gives TorlanixDate("/Date(1500)/",
                        // "1500", "0").
                        val startTime = this ?: 0
                        TorlanixDate("/Date($startTime)/", "$startTime", "0")
                    }
                    EndDateTime = list?.endDateTime?.toLong().run {
                        val endTime = this ?: 0
                        TorlanixDate("/Date($endTime)/", "$endTime", "0")
                    }
                }
            )
        }
        return viewModelList
    }
}
