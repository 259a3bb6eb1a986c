/*
 * Callbacks for the coupon use screen: user actions such as back, close, use, refresh and copying
 * a serial number, plus load states from loading to loaded, redeemed, expired, done, empty or
 * error.
 */
package app.coupon.detail.ui

import com.torlanix.data.model.php.PhpCouponItem

interface CouponUseListener {

    fun onBackPressed()
    fun onClose()
    fun onCouponUnavailable()
    fun onCouponClicked(info: PhpCouponItem)
    fun onUseClicked()
    fun onRefresh()
    fun onCouponTakeable()
    fun onShowCouponCode()
    fun onSerialNumberCopied(code: String)

    fun onLoading()
    fun onCouponLoaded(info: PhpCouponItem)
    fun onCouponDetailShown(info: PhpCouponItem)
    fun onCouponRedeemed(info: PhpCouponItem)
    fun onCouponExpired(info: PhpCouponItem)
    fun onDone()
    fun onEmpty()
    fun onError()
}
