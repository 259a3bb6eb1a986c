/*
 * Handles the result of the point-for-coupon exchange request started by the fragment. On the
 * success code it stores the returned slave id and the exchanged, unavailable state on the
 * fragment's shared coupon. It then shows the exchange dialog, wired to result navigation. Any
 * other code shows the server message in an OK dialog. Progress is hidden on every path, errors
 * included.
 */
package app.coupon.selectstore

import com.torlanix.data.model.ecoupon.ExchangePointCouponReturnCode

import app.shop.salepage.ApiReturnCode
import app.coupon.dialog.ExchangeDialog
import helper.LoginHelper
import app.rx.observers.ApiSubscriber
import app.ui.navigation.NavigationHelper

class CouponExchangeSubscriber(private val fragment: CouponSelectStoreFragment) : ApiSubscriber<Any>() {

    override fun onError(e: Throwable?) {
        LoginHelper.handleError(e)
        fragment.hideProgress()
    }

    override fun onNext(response: Any?) {
        // A null response fails the code check and falls to the else branch.
        val response = (response as ExchangePointCouponReturnCode?)
        if (response?.returnCode == ApiReturnCode.API0001.name) {
            fragment.coupon.slaveId = response.eCouponSlaveId
            fragment.coupon.isExchanged = true
            fragment.coupon.isAvailable = false
            ExchangeDialog(
                fragment.context!!,
                fragment.coupon,
                ExchangeDialogCallback(fragment),
                CouponExchangeResultCallback(
                    fragment,
                    response.message,
                    fragment.coupon
                )
            ).showDialog()
        } else {
            NavigationHelper.showOkDialog(fragment.context, response?.message, null)
        }
        fragment.hideProgress()
    }
}
