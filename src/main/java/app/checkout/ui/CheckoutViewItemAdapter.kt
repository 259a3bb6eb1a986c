package app.checkout.ui

/**
 * The pay type list's adapter; the checkout screen adds the rows to the list itself.
 */
class CheckoutViewItemAdapter
