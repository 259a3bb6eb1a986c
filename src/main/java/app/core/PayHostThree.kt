package app.core

/** The deep-link host on which JKOPay hands the payment back to the app. */
object PayHostThree {
    fun host(host: String): Boolean = host.equals("JKOPay", ignoreCase = true)
}
