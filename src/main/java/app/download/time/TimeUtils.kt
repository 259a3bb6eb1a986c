package app.download.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Time helpers: seconds as milliseconds, and the past expiry date that makes a cookie expire at once. */
object TimeUtils {

    @JvmStatic
    fun toMillis(seconds: Long): Long = TimeUnit.SECONDS.toMillis(seconds)

    /** A cookie "expires" value (RFC 1123, GMT) one day in the past. */
    @JvmStatic
    fun getExpiredDateString(): String {
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)))
    }

    /** The time is still to come and at most the given number of days away (a coupon card's countdown). */
    @JvmStatic
    fun isWithinDays(timeMillis: Long, days: Int): Boolean {
        val left = timeMillis - System.currentTimeMillis()
        return left >= 0 && left <= TimeUnit.DAYS.toMillis(days.toLong())
    }
}
