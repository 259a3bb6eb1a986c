package app.coupon.storelist

import com.torlanix.data.model.php.PhpCouponItem

/**
 * The row that separates unused store coupons from used ones; it shows no coupon.
 */
class SectionItemModel : CouponListItem {
    override fun getItem(): PhpCouponItem = PhpCouponItem()

    override fun getType() = 1
}
