package app.core

import android.app.Activity

/**
 * Remembers the screen of a promotion, coupon product or checkout option that is showing and whether
 * the member came to it from the shopping cart, for the cart's return and tracking.
 */
object PromotionDetailTracker {
    var screenName: String? = null
        private set
    var isFromShoppingCart: Boolean = false
        private set

    @JvmStatic
    fun track(activity: Activity, isShoppingCart: Boolean) {
        screenName = activity.javaClass.simpleName
        isFromShoppingCart = isShoppingCart
    }
}
