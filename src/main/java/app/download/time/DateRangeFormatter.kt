package app.download.time

import com.torlanix.data.model.gson.TorlanixDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A promotion period as text, "2024/01/01 10:00 ~ 2024/01/31 23:59"; format() builds it,
 * toString() gives it (empty while a date is missing).
 */
class DateRangeFormatter(private val start: TorlanixDate?, private val end: TorlanixDate?) {
    private var text = ""

    fun format() {
        if (start == null || end == null) return
        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        text = dateFormat.format(Date(start.timeLong)) + " ~ " + dateFormat.format(Date(end.timeLong))
    }

    override fun toString(): String = text
}
