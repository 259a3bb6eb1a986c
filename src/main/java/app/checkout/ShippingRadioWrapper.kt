package app.checkout

import com.torlanix.data.model.shoppingcart.v4.DisplayShippingType

/**
 * One shipping row of the checkout: the shipping type group (or one oversea delivery type wrapped
 * as a group) and whether it is the chosen one.
 */
class ShippingRadioWrapper(val displayShippingType: DisplayShippingType) {
    var isSelected: Boolean = false
}
