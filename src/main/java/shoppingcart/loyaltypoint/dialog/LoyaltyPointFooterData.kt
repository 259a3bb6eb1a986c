package shoppingcart.loyaltypoint.dialog

/** The cart's points offer as the footer and the points dialog show it. */
typealias LoyaltyPointFooterData = LoyaltyPointFooterDataWrapper
