package app.shophome.mapper

import app.client.api.model.ApiResponse
import app.startup.data.model.coupon.CouponModel
import com.torlanix.graphql.api.CouponListQuery
import io.reactivex.functions.Function

internal object CouponListMapper : Function<ApiResponse, List<CouponModel>> {
    override fun apply(response: ApiResponse): List<CouponModel> {
        // Missing data or feed yields an empty list rather than an error.
        val data = response.data as CouponListQuery.Data?
        val feed = data?.couponList?.feed ?: ArrayList()
        val viewModelList: MutableList<CouponModel> = ArrayList()
        for (f in feed) {
            // Each feed entry produces one model, even a null entry, with 0 or empty-string
            // defaults.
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
