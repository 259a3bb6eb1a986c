package app.core

/** The deep-link hosts on which LINE Pay hands the payment back to the app. */
object PayHostOne {
    fun host(host: String): Boolean = host.equals("LinePayConfirm", ignoreCase = true) || host.equals("LinePayCancel", ignoreCase = true)
}
