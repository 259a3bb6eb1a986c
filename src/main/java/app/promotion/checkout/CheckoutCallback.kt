package app.promotion.checkout

/**
 * The promotion basket going into the cart: one add-to-cart request per basket item
 * (onCheckoutProgress gets the sale page id of each as it is sent), then onCheckoutSucceeded with
 * the back end's message (empty when there is none).
 */
interface CheckoutCallback {
    fun onCheckoutProgress(progress: Long)
    fun onCheckoutSucceeded(message: String)
}
