package app.coupon.storelist

import com.torlanix.data.model.php.PhpCouponItem

/**
 * The "more coupons" row at the end of the member's store coupons; it shows no coupon.
 */
class MoreItemModel : CouponListItem {
    override fun getItem(): PhpCouponItem = PhpCouponItem()

    override fun getType() = 2
}
