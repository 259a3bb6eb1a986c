/*
 * Maps a GraphQL coupon-list response into CouponModel objects as an RxJava Function, so it can be
 * passed straight to a map step; a missing data object or feed yields an empty list.
 */
package app.shophome.mapper

import com.apollographql.apollo.api.Response
import app.startup.data.model.coupon.CouponModel
import com.torlanix.graphql.api.CouponListQuery
import io.reactivex.functions.Function

object CouponListMapper : Function<Response<*>, List<CouponModel>> {
    override fun apply(response: Response<*>): List<CouponModel> {
        val data = response.data as CouponListQuery.Data?
        val feed = data?.couponList?.feed ?: ArrayList()
        val viewModelList: MutableList<CouponModel> = ArrayList()
        // Null feed entries are not skipped: each becomes a CouponModel with id 0, both times 0
        // and an empty type, so the output size always equals the feed size.
        for (f in feed) {
            viewModelList.add(
                CouponModel(
                    couponId = f?.coupon?.id?.toInt() ?: 0,
                    startDateTime = f?.coupon?.useStartDate?.toLong() ?: 0,
                    endDateTime = f?.coupon?.useEndDate?.toLong() ?: 0,
                    couponType = f?.coupon?.kind ?: ""
                )
            )
        }
        return viewModelList
    }
}
