package app.checkout

import com.torlanix.data.model.shoppingcart.v4.CheckoutPayType

/**
 * One pay type row of the checkout: the pay type the cart offers and whether it is the chosen one.
 */
class PaymentTypeItem(val displayPayType: CheckoutPayType) {
    var isSelected: Boolean = false
}
