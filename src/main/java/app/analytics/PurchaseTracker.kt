/*
 * Logs a purchase to Firebase Analytics as the standard ecommerce purchase event. The Firebase
 * instance is created on first use and then reused.
 */
package app.analytics

import android.os.Bundle
import app.startup.AppContextHolder
import app.startup.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import helper.LoginHelper

class PurchaseTracker {

    /**
     * Runs only once, so the member code is set as the user id only if the user is logged in at
     * that first access.
     */
    private val firebaseLazy = lazy {
        FirebaseAnalytics.getInstance(AppContextHolder.context).also {
            if (LoginHelper.isLoggedIn()) {
                it.setUserId(AppPreferences().memberCode)
            }
        }
    }

    val firebaseAnalytics: FirebaseAnalytics get() = firebaseLazy.value

    /**
     * Gives the same lazily created instance under a second name.
     */
    val analytics: FirebaseAnalytics get() = firebaseAnalytics

    fun trackPurchase(currency: String?, revenue: Double?, transactionId: String?, quantityInCart: Double?, shipping: Double?, coupon: String?) {
        val eventBundle = Bundle()
        eventBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        // Numeric fields are omitted when null, but the string fields are put even when null.
        revenue?.let {
            eventBundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue)
        }
        quantityInCart?.let {
            eventBundle.putDouble(FirebaseAnalytics.Param.QUANTITY, quantityInCart)
        }
        eventBundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
        shipping?.let {
            eventBundle.putDouble(FirebaseAnalytics.Param.SHIPPING, shipping)
        }
        eventBundle.putString(FirebaseAnalytics.Param.COUPON, coupon)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, eventBundle)
    }
}
