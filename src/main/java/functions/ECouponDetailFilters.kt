package functions

import com.torlanix.data.model.ecoupon.ECouponDetail

/**
 * The tests a sale page's coupons pass before the page lists them.
 */
object ECouponDetailFilters {
    /** Not ended yet: no end date, or an end after now. */
    @JvmField
    val IS_AVAILABLE: (ECouponDetail) -> Boolean = { coupon ->
        coupon.EndDateTime == null || coupon.EndDateTime.timeLong > System.currentTimeMillis()
    }

    /** Offered online. */
    @JvmField
    val IS_VISIBLE: (ECouponDetail) -> Boolean = { coupon -> coupon.IsOnline }
}
