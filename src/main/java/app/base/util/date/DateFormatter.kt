package app.base.util.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A date as text; applyFormat() gives it the date-and-time form, else the date alone. Null shows as empty. */
class DateFormatter(private val date: Date?) {
    private var pattern = "yyyy/MM/dd"

    fun applyFormat() {
        pattern = "yyyy/MM/dd HH:mm"
    }

    override fun toString(): String = date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""
}
