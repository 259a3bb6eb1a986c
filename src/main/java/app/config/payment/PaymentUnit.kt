package app.config.payment

/**
 * The pay app the shop hands a pay type to: its app package (name) and the lowest version code of
 * it that works (id).
 */
class PaymentUnit(val name: String, val id: Int)
