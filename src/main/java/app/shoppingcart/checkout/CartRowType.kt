/*
 * Holds the view-type numbers that CartAdapter switches on; each must be distinct, since the first
 * matching branch wins. 3, 13, 19, 20 and 22 are unassigned, and THRESHOLD_EXTRA and BUY_EXTRA
 * have no adapter branch, so they get the default holder.
 */
package app.shoppingcart.checkout

/** The item types of the cart list's rows (the numbers the rows' getItemType gives). */
object CartRowType {
    const val EMPTY = 0
    const val REFRIGERATED_HEADER = 1
    const val FROZEN_HEADER = 2
    const val SOLD_OUT = 4
    const val FREE_SHIPPING = 5
    const val SUMMARY = 6
    const val UNMAPPED_SHIPPING = 7
    const val PLACEHOLDER = 8
    const val ECOUPON = 9
    const val PROMOTION_MATCH = 10
    const val PROMOTION_NON_MATCH = 11
    const val PROMOTION = 12
    const val PROMOTION_TOTAL_PRICE = 14
    const val SALE_PAGE = 15
    const val THRESHOLD_EXTRA = 16
    const val UNDER_THRESHOLD = 17
    const val BUY_EXTRA = 18
    const val PROMOTION_ENGINE = 21
    const val GIFT_SALE_PAGE = 23
    const val GIFT_COUPON_COUNT = 24
    const val POINTS_NOT_ENOUGH = 25
    const val GIFT_SALE_PAGE_UNMAPPED = 26
    const val NO_DELIVERY_PERIOD = 27
    const val UNMAPPED_AREA = 28
}
