/*
 * Pairs a CheckoutRadioItemView with its most recently bound list position.
 */
package app.checkout.ui

class CheckoutRadioHolder(val view: CheckoutRadioItemView) {
    var position = 0
}
