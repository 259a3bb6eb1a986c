package app.core.base.utils.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The store coupons' dates ("yyyy-MM-dd HH:mm:ss" in the API) as day numbers (yyyyMMdd, e.g. 20260131) so
 * days compare as numbers.
 */
object TimeUtils {

    /** The pattern key of the store coupons' date-and-time text. */
    const val DATE_FORMAT = "date_time"

    @JvmStatic
    fun getFormatPattern(format: String): String =
        if (format == DATE_FORMAT) "yyyy-MM-dd HH:mm:ss" else format

    /** The day of the time as yyyyMMdd. */
    @JvmStatic
    fun millisToDateNumber(millis: Long): Long =
        SimpleDateFormat("yyyyMMdd", Locale.US).format(millis).toLong()

    /** The day of a "yyyy-MM-dd HH:mm:ss" text as yyyyMMdd; text that doesn't parse throws ParseException. */
    @JvmStatic
    fun dateStringToNumber(date: String?): Long {
        val parsed = SimpleDateFormat(getFormatPattern(DATE_FORMAT), Locale.US).parse(date ?: "")
            ?: throw java.text.ParseException(date, 0)
        return millisToDateNumber(parsed.time)
    }

    /** The start (midnight) of the time's day. */
    @JvmStatic
    fun truncateToDay(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
