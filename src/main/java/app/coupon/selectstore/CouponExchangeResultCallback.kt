/*
 * Supplies the post-exchange dialog with its message and three navigation targets. Each target
 * opens a screen using the fragment's context, then finishes the hosting activity.
 */
package app.coupon.selectstore

import app.coupon.dialog.ExchangeDialog
import app.coupon.exchange.ECouponModel
import app.ui.navigation.NavigationHelper

class CouponExchangeResultCallback(private val fragment: CouponSelectStoreFragment, private val message: String?, private val coupon: ECouponModel) : ExchangeDialog.ExchangeNavigator {
    /**
     * A null server message becomes an empty string.
     */
    override fun getMessage(): String = message ?: ""

    override fun goToDetail() {
        NavigationHelper.openCouponDetail(fragment.context, coupon.quantity, coupon.slaveId, "arg_from_my_gift_coupon")
        fragment.activity?.finish()
    }

    override fun goToShoppingCart() {
        NavigationHelper.openShoppingCart(fragment.context)
        fragment.activity?.finish()
    }

    override fun goToMyList() {
        NavigationHelper.openGiftList(fragment.context, "gift")
        fragment.activity?.finish()
    }
}
