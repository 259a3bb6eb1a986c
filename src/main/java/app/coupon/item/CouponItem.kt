package app.coupon.item

import app.coupon.exchange.ECouponModel

/**
 * Wraps a coupon as the empty-product row unless a viewType is given.
 */
class CouponItem(
    val coupon: ECouponModel,
    // no ViewType matches 3, so the adapter shows the empty-product holder
    private val viewType: Int = 3
) : ViewTypedItem<ECouponModel> {

    override fun getViewType(): Int {
        return viewType
    }

    override fun getItemData(): ECouponModel {
        return coupon
    }
}
