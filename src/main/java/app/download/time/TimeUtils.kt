package app.download.time

/** Time spans for the coupon cards. */
object TimeUtils {

    private const val DAY_MILLIS = 24L * 60L * 60L * 1000L

    /** The time is still to come and at most the given number of days away. */
    @JvmStatic
    fun isWithinDays(timeMillis: Long, days: Int): Boolean {
        val left = timeMillis - System.currentTimeMillis()
        return left >= 0 && left <= days * DAY_MILLIS
    }
}
