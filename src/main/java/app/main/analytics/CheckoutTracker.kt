package app.main.analytics

import android.content.Context
import android.os.Bundle
import app.analytics.EventTracker
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/** The start of a checkout in the analytics: the cart's products, quantity and value. */
object CheckoutTracker {

    /**
     * contentIds are the sale page ids (["1","2"]), contents the products as "(id)title" pairs,
     * numItems the cart's total quantity.
     */
    @JvmStatic
    fun trackInitiateCheckout(
        context: Context?, contentIds: String, contents: String, currency: String?,
        numItems: Int, cart: ShoppingCartV4
    ) {
        context ?: return
        val bundle = Bundle()
        bundle.putString("content_ids", contentIds)
        bundle.putString("contents", contents)
        bundle.putString("currency", currency)
        bundle.putInt("num_items", numItems)
        bundle.putDouble("value", cart.shoppingCartData.totalPayment?.toDouble() ?: 0.0)
        EventTracker.firebaseTracker.analytics.logEvent("initiate_checkout", bundle)
    }
}
