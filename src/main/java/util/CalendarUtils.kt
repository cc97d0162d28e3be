package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Day bounds and the two display orders of a picked date (day first, or month first where the
 * market writes the month before the day). The formats are for the main thread only.
 */
object CalendarUtils {

    @JvmField
    val dayFirstFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)

    @JvmField
    val monthFirstFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)

    @JvmStatic
    fun setStartOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    @JvmStatic
    fun setEndOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
    }
}
