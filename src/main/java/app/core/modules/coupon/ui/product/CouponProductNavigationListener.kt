package app.core.modules.coupon.ui.product

import android.app.Activity
import android.view.View
import app.ui.navigation.NavigationHelper

/** Opened from the shopping cart, the coupon product list's back button returns to the cart. */
class CouponProductNavigationListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavigationHelper.openShoppingCart(activity)
        activity.finish()
    }
}
