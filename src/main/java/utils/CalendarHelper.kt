package utils

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import android.util.Log
import java.util.TimeZone

/**
 * One event a web page asks to add to the device calendar; times in epoch milliseconds.
 */
class CalendarEvent(
    val title: String?,
    val description: String?,
    val beginMillis: Long,
    val endMillis: Long
)

/**
 * Adds events to the device calendar (the caller holds the calendar permission).
 */
object CalendarHelper {

    /**
     * Adds [event] to the first calendar of the device; false when there is no event, no calendar,
     * or the insert fails.
     */
    @JvmStatic
    fun addCalendarEvent(context: Context, event: CalendarEvent?): Boolean {
        if (event == null) {
            return false
        }
        return try {
            val resolver = context.contentResolver
            val calendarId = resolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                arrayOf(CalendarContract.Calendars._ID), null, null, null
            )?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null } ?: return false
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, event.title)
                put(CalendarContract.Events.DESCRIPTION, event.description)
                put(CalendarContract.Events.DTSTART, event.beginMillis)
                put(CalendarContract.Events.DTEND, event.endMillis)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            resolver.insert(CalendarContract.Events.CONTENT_URI, values) != null
        } catch (e: Exception) {
            Log.e("CalendarHelper", "addCalendarEvent: ", e)
            false
        }
    }
}
