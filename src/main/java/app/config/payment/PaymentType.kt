package app.config.payment

/**
 * The third-party pay apps the checkout hands over to; the shop's settings name each one's app
 * package and the lowest app version it works with.
 */
enum class PaymentType {
    Line,
    PXPay,
    JKOPay,
    PayMe
}
