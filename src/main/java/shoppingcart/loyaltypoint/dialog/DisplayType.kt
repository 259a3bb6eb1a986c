/*
 * Five display states, carried by the displayType field of LoyaltyPointFooterDataWrapper.
 */
package shoppingcart.loyaltypoint.dialog

enum class DisplayType {
    Hide,
    RedeemedPoints,
    Unavailable,
    RedeemPartialOrAllPoints,
    RedeemAllPoints
    ;

    companion object
}
