/*
 * Declares the rules that pick a first-download coupon from either kind of coupon list and that
 * classify a store coupon's kind string; the nullable list and kind parameters let callers pass
 * null.
 */
package app.coupon.contract

import app.startup.data.model.coupon.CouponModel
import com.torlanix.data.model.php.PhpCouponItem

/**
 * The rules that pick first-download coupons and read a store coupon's serial kind.
 */
interface CouponFilterContract {
    fun findFirstDownload(totalCouponList: List<CouponModel>?): CouponModel?
    fun isInPeriod(startTime: Long, endTime: Long): Boolean
    fun findFirstDownloadItem(couponList: ArrayList<PhpCouponItem>?): PhpCouponItem?
    fun isValidPeriod(item: PhpCouponItem): Boolean
    fun isShopSingleCode(couponKind: String?): Boolean
    fun isFamilyFamiPort(couponKind: String?): Boolean
    fun isTorlanix(couponKind: String?): Boolean
    fun isShop(couponKind: String?): Boolean
}
