package app.coupon.selectstore

import app.coupon.dialog.ExchangeDialog
import app.ui.navigation.NavigationHelper

/**
 * After a point exchange at a store: "continue" shows the store page again, "my coupons" opens
 * the member's coupons and closes the store page.
 */
class ExchangeDialogCallback(private val fragment: CouponSelectStoreFragment) : ExchangeDialog.ExchangeCallback {

    override fun goToMyList() {
        NavigationHelper.openMyCoupons(fragment.context)
        fragment.activity?.finish()
    }

    override fun goToList() {
        fragment.requireWebView().loadUrl(fragment.pageUrl)
    }
}
