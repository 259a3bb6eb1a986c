/*
 * Adapts a PhpCouponItem to CouponListItem and always reports item type 0.
 */
package app.coupon.storelist

import com.torlanix.data.model.php.PhpCouponItem

class CouponItemWrapper(@JvmField val item: PhpCouponItem) : CouponListItem {
    override fun getItem(): PhpCouponItem = item

    override fun getType() = 0
}
