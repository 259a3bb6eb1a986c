/*
 * Wraps an e-coupon detail, which may be null, in an applicable-activity model together with the
 * localized e-coupon tag label, as a plain Kotlin function value.
 */
package app.shophome.mapper

import app.startup.AppContextHolder
import app.startup.SearchStrings
import com.torlanix.data.model.ecoupon.ECouponDetail
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel

internal object ECouponDetailToActivityModel :
    (ECouponDetail?) -> ProductApplicableActivityDetailModel {
    /**
     * The label is read through the app-wide context holder on every call rather than cached.
     */
    override fun invoke(eCouponDetail: ECouponDetail?): ProductApplicableActivityDetailModel {
        return ProductApplicableActivityDetailModel(
            eCouponDetail,
            AppContextHolder.appContext.getString(SearchStrings.custom_view_tag_ecoupon)
        )
    }
}
