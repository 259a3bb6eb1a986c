/*
 * Handles a tap on the point-exchange entry. A logged-in user goes straight to point exchange, and
 * anyone else is routed through a scheme navigator built from the point-exchange list scheme
 * string.
 */
package coupon.exchange

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.navigation.NavigationHelper
import app.resource.drawable.R
import helper.LoginHelper

internal class PointExchangeClickListener(private val context: Context) : View.OnClickListener {

    override fun onClick(view: View) {
        if (LoginHelper.isLoggedIn()) {
            NavigationHelper.gotoPointExchange(context)
        } else {
            val schemeNavigator = NavigationHelper.schemeNavigator(null, NavigationHelper.appContext.getString(R.string.scheme_coupon_point_exchange_list), Bundle())
            schemeNavigator.navigate(context)
        }
    }
}
