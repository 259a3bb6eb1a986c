package app.core

/** The deep-link hosts on which PXPay hands the payment back to the app. */
object PayHostTwo {
    fun host(host: String): Boolean = host.equals("PXPayConfirm", ignoreCase = true) || host.equals("PXPayCancel", ignoreCase = true)
}
