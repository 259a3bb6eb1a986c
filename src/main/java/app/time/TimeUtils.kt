package app.time

/**
 * The clock the checkout compares the shop's display-until times with.
 */
object TimeUtils {
    @JvmStatic
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
}
