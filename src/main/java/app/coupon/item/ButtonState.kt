package app.coupon.item

/** The product list's bottom button: hidden, a collect button, or shown but disabled. */
enum class ButtonState {
    NO_SHOW, COLLECT, NON_COLLECT
}
