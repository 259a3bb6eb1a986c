/*
 * Declares the data calls the coupon detail presenter needs: fetching and taking a coupon as
 * Flowables, plus a first-download-picked flag to read and set.
 */
package app.coupon.detail.ui

import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponTakeStatus
import io.reactivex.Flowable

interface CouponDataSource {
	fun fetchCouponDetail(couponId: Int): Flowable<PhpCouponList>
	fun takeCoupon(couponId: Int): Flowable<PhpCouponTakeStatus>

	fun isFirstDownloadPicked(): Boolean
	fun markFirstDownloadPicked(item: PhpCouponItem)
}
