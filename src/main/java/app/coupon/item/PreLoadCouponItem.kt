/*
 * Wraps a coupon as a COUPON_VIEW row, 0; by default the coupon is built with status PRE_LOAD, and
 * the adapter picks its ticket view from that status.
 */
package app.coupon.item

import app.coupon.exchange.ECouponModel

class PreLoadCouponItem @JvmOverloads constructor(
    val coupon: ECouponModel = ECouponModel.Builder().apply {
        status = ECouponModel.CouponStatus.PRE_LOAD
    }.build(),
    private val viewType: Int = CouponProductAdapter.ViewType.COUPON_VIEW.position
) : ViewTypedItem<ECouponModel> {

    override fun getViewType(): Int {
        return viewType
    }

    override fun getItemData(): ECouponModel {
        return coupon
    }
}
