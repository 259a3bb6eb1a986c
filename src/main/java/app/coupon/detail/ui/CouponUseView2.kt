/*
 * Declares view callbacks for a coupon-use flow: loading, empty, retry, and showing use errors,
 * results or status.
 */
package app.coupon.detail.ui

import com.torlanix.data.model.php.PhpCouponUseStatus

interface CouponUseView2 {
	fun showLoading()

	fun showEmpty()

	fun hideLoading()

	fun showUseError(response: PhpCouponUseStatus)

	fun showUseResult(response: PhpCouponUseStatus)

	fun showUseStatus(response: PhpCouponUseStatus, hasSentMail: Boolean)

	fun showRetry()
}
