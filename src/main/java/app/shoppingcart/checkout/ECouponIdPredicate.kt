/*
 * Tests whether an item, cast to ECouponCouponDetail, has an Id equal to couponId widened to Long.
 */
package app.shoppingcart.checkout

import app.shop.common.util.Predicate
import com.torlanix.data.model.ecoupon.ECouponCouponDetail

class ECouponIdPredicate<T>(val couponId: Int) : Predicate<T> {
    override fun evaluate(item: T): Boolean {
        // The cast throws ClassCastException for any item that is not an ECouponCouponDetail,
        // whatever T is.
        val detail = item as ECouponCouponDetail
        return couponId.toLong() == detail.Id
    }
}
