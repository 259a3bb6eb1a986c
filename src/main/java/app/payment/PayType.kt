package app.payment

/** The ways to pay a shop can offer; a pay type def from the server contains one of the names. */
enum class PayType {
    CreditCardOnce, CreditCardInstallment, ATM, LinePay, JKOPay, PXPay, PayMe, CashOnDelivery
}
