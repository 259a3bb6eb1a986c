/*
 * Shared click handler that sends the user to the "store" destination, using the clicked view's
 * context.
 */
package app.coupon.storelist

import android.view.View
import app.ui.navigation.NavigationHelper

object EmptyCouponClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        NavigationHelper.navigateTo(view.context, "store")
    }
}
