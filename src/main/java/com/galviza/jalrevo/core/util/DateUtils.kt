package com.galviza.jalrevo.core.util

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates and times of records, in the device time zone and English month names. A null time is
 * formatted as an empty string; the calendar getters read a null time as 0 (the epoch).
 */
object DateUtils {

    private const val DATE = "MMM dd, yyyy"
    private const val TIME = "HH:mm"
    private const val DATE_TIME = "MMM dd, yyyy HH:mm:ss"
    private const val DATE_MINUTE = "MMM dd, yyyy HH:mm"
    private const val MONTH_YEAR = "MMM yyyy"
    private const val MONTH_DAY_MINUTE = "MMM dd, HH:mm"

    /** "Mar 05, 2024 14:30" */
    @JvmStatic
    fun format(time: Long?): String = formatDate(time, DATE_MINUTE)

    /** "Mar 05, 2024" */
    @JvmStatic
    fun formatDate(time: Long?): String = formatDate(time, DATE)

    @JvmStatic
    fun formatDate(time: Long?, pattern: String): String {
        if (time == null) {
            return ""
        }
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(time))
    }

    /** "Mar 05, 2024 14:30:08" */
    @JvmStatic
    fun formatDateTime(time: Long?): String = formatDate(time, DATE_TIME)

    /** "14:30" */
    @JvmStatic
    fun formatTime(time: Long?): String = formatDate(time, TIME)

    /** The month heading of a group of records: "Mar 2024". */
    @JvmStatic
    fun formatTopDate(time: Long?): String = formatDate(time, MONTH_YEAR)

    /** "Mar 05, 14:30" */
    @JvmStatic
    fun getMonthAndDayMinuteTime(time: Long?): String = formatDate(time, MONTH_DAY_MINUTE)

    /** Day of the month, 1 to 31. */
    @JvmStatic
    fun getDayIndex(time: Long?): Int = calendarOf(time).get(Calendar.DAY_OF_MONTH)

    /** One number per calendar day, e.g. 20240305; two times on the same day give the same key. */
    @JvmStatic
    fun getDayKey(time: Long?): Int {
        val calendar = calendarOf(time)
        return calendar.get(Calendar.YEAR) * 10000 +
                (calendar.get(Calendar.MONTH) + 1) * 100 +
                calendar.get(Calendar.DAY_OF_MONTH)
    }

    /** Month of the year, 1 (January) to 12. */
    @JvmStatic
    fun getMonth(time: Long?): Int = calendarOf(time).get(Calendar.MONTH) + 1

    @JvmStatic
    fun getYear(time: Long?): Int = calendarOf(time).get(Calendar.YEAR)

    /** Short English name of a 0-based month: 0 gives "Jan"; outside 0..11 gives "". */
    @JvmStatic
    fun getMonthName(month: Int): String {
        if (month < 0 || month > 11) {
            return ""
        }
        return DateFormatSymbols(Locale.ENGLISH).shortMonths[month]
    }

    private fun calendarOf(time: Long?): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time ?: 0L
        return calendar
    }
}
