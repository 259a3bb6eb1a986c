package app.core

/** The deep-link hosts on which JKOPay hands the payment back to the app. */
object PayHostThree {
    fun host(host: String): Boolean = host.equals("JKOPayConfirm", ignoreCase = true) || host.equals("JKOPayCancel", ignoreCase = true)
}
