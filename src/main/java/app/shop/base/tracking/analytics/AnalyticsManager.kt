/*
 * One shared manager holds a Tracker whose methods pass the favourite button's events unchanged to
 * EventTracker: a category, action and label event, an add-to-wishlist and a remove-from-wishlist.
 */
package app.shop.base.tracking.analytics

import app.analytics.EventTracker

/** The app's event tracking, as the favourite button reports to it. */
class AnalyticsManager private constructor() {

    val tracker = Tracker()

    class Tracker {
        fun trackEvent(category: String, action: String, label: String) {
            EventTracker.trackEventCategory(category, action, label)
        }

        fun trackAddFavorite(itemId: String, itemName: String?, price: Double, viewType: String) {
            EventTracker.trackAddToWishlist(itemId, itemName, price, viewType)
        }

        fun trackRemoveFavorite(itemId: String, itemName: String?, price: Double) {
            EventTracker.trackRemoveFromWishlist(itemId, itemName, price)
        }
    }

    companion object {
        /**
         * Built once when the companion is loaded; getInstance returns this same object on each
         * call.
         */
        private val instance = AnalyticsManager()

        @JvmStatic
        fun getInstance(): AnalyticsManager = instance
    }
}
