package app.coupon.detail.ui

import android.content.Context
import com.torlanix.data.model.php.PhpCouponItem

interface CouponUseView {

    /**
     * Takes the coupon for the member; getCouponItem is null until a coupon has loaded.
     */
    fun setCouponItem(coupon: PhpCouponItem)
    fun getCouponItem(): PhpCouponItem?
    fun showLoading()
    fun setProgressVisible(visible: Boolean)
    fun translateCode(code: String) : String
    fun clear()
    val isUsable: Boolean
    fun generateBarcode(context: Context, code: String, type: String, index: Int)
    val isFamilyType: Boolean
    val serialCount: Int
}
