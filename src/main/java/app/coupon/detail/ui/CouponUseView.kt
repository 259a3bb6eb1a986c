package app.coupon.detail.ui

import android.content.Context
import com.torlanix.data.model.php.PhpCouponItem

interface CouponUseView {

    /**
     * Accepts null, so getCouponItem may return null until a coupon is set.
     */
    fun setCouponItem(coupon: PhpCouponItem?)
    fun getCouponItem(): PhpCouponItem?
    fun showLoading()
    fun setProgressVisible(visible: Boolean)
    fun translateCode(code: String) : String
    fun clear()
    fun isUsable(): Boolean
    fun generateBarcode(context: Context, code: String, type: String, index: Int)
    fun isFamilyType(): Boolean
    fun getSerialCount(): Int
}
