/*
 * Declares what the checkout-and-delivery screen calls on its presenter: loading, refreshing,
 * choosing payment, shipping and delivery options, submitting and detaching.
 */
package app.checkout

import e.a.a.a.clicks.CheckoutLoader

/**
 * What the checkout-and-delivery screen asks of its presenter.
 */
interface CheckoutDeliveryPresenter {
    fun setLoader(loader: CheckoutLoader)
    fun resetCounts()
    fun showCart()
    fun refresh()
    fun selectPaymentOption(position: Int)
    fun selectShippingOption(position: Int)
    fun selectDeliveryOption(position: Int)
    fun submitCheckout()
    fun detach()
}
