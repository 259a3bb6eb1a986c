package app.shoppingcart.checkout

/** What the cart's e-coupon row says (ECouponItem.group). */
enum class ECouponType {
    /** Coupons exist but none can be used now; a coupon code can still be entered. */
    CODE_COUPON,
    /** Coupons exist but none can be used now, and there is no code to enter. */
    INVALID_COUPON,
    /** The cart's products are all excluded from e-coupons. */
    COUPON_ALL_EXCLUDES_SALEPAGE,
    DISABLE_COUPON,
    /** A coupon is chosen: its discount is shown. */
    ENABLE_COUPON,
    /** No coupon, only a code can be entered. */
    EMPTY_COUPON,
    /** Coupons can be used, none is chosen. */
    GROUP_NOT_USE
}
