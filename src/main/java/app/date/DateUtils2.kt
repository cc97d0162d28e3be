/*
 * Builds date choices and text for recurring schedules. buildMonthlyOptions and buildWeeklyOptions
 * find the next run of a chosen day. Each returns one entry holding only that end date, then 24
 * labelled entries that step forward a month or a week, using addMonthsKeepDay or 7-day steps.
 * getRepeatDescription turns a frequency code and the next run time into display text. All dates
 * use the default time zone, and option dates keep the current time of day.
 */
package app.date

import app.util.CommonUtils as AmountFormatter
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DateUtils2 {
    /**
     * One formatter shared by every method here. SimpleDateFormat holds state, so calls from
     * several threads must not overlap.
     */
    val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).apply {
        Calendar.getInstance().timeZone
    }

    /**
     * dayOfWeek uses Calendar numbering, with Sunday as 1. The week starts on Sunday, so the field
     * is set to dayOfWeek itself: 4 gives this week's Wednesday, which may be before today.
     */
    fun getWeekDate(dayOfWeek: Int): Date {
        val gregorianCalendar = GregorianCalendar()
        gregorianCalendar.firstDayOfWeek = Calendar.SUNDAY
        gregorianCalendar.time = Date()
        gregorianCalendar[Calendar.DAY_OF_WEEK] =
            gregorianCalendar.firstDayOfWeek + dayOfWeek - 1
        return gregorianCalendar.time
    }

    /**
     * A Long is formatted as epoch milliseconds; null gives an empty string.
     */
    fun formatDate(date: Long?): String {
        return if (date != null) {
            dateFormat.format(date)
        } else ""
    }

    // Days from start to end counting the start day; 1 when end is not after start
    fun getDaysBetween(startTime: Long?, endTime: Long?): Int {
        // A null time counts as 0.
        val diff = (endTime ?: 0L) - (startTime ?: 0L)
        var days = 1
        if (diff > 0) {
            // Partial days are truncated: a 36-hour gap gives 1 + 1 = 2.
            days = 1 + (diff / 24 / 60 / 60 / 1000).toInt()
        }
        return days
    }

    /**
     * monthDay is a day of the month from 1 to 31. If today is day 10, monthDay 15 gives day 15 of
     * this month; monthDay 5, or 10 itself, gives that day next month.
     */
    fun buildMonthlyOptions(monthDay: Int): ArrayList<DateRangeFilter> {
        val gregorianCalendar: Calendar?
        val end: Date
        if (monthDay > Calendar.getInstance()[Calendar.DAY_OF_MONTH]) {
            gregorianCalendar = GregorianCalendar()
            gregorianCalendar.time = Date()
            // The day is reset to 1 first so that adding months cannot roll into the month after.
            gregorianCalendar[Calendar.DAY_OF_MONTH] = 1
            // Moves forward until a month is long enough; for example, monthDay 31 in a 30-day
            // month moves to the next 31-day month.
            while (gregorianCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) < monthDay) {
                gregorianCalendar.add(Calendar.MONTH, 1)
            }
            gregorianCalendar[Calendar.DAY_OF_MONTH] = monthDay
            end = gregorianCalendar.time
        } else {
            gregorianCalendar = GregorianCalendar()
            gregorianCalendar.time = Date()
            gregorianCalendar[Calendar.DAY_OF_MONTH] = monthDay
            val tmpDate = gregorianCalendar.time
            end = addMonthsKeepDay(tmpDate, 1)
        }
        val dateList: ArrayList<DateRangeFilter> = ArrayList()
        // Type -1 marks the first entry, which has only the end date and no start or label.
        val lastFilter = DateRangeFilter()
        lastFilter.type = -1
        lastFilter.startDate = null
        lastFilter.endDate = end
        lastFilter.label = null
        dateList.add(lastFilter)
        var date: Date = end
        run {
            var i = 1
            // Adds types 1 to 24. Each entry starts one month later than the one before, and every
            // entry keeps the same end.
            while (i < 25) {
                val dateFilter = DateRangeFilter()
                dateFilter.type = i
                dateFilter.startDate = date
                dateFilter.endDate = end
                val label = dateFormat.format(date)
                dateFilter.label = label
                dateList.add(dateFilter)
                date = addMonthsKeepDay(date, 1)
                i++
            }
        }
        return dateList
    }

    /**
     * When the target month is too short, Calendar clamps the day, for example 31 becomes 30. The
     * method then tries again from the original start with one more month, so day 31 lands in the
     * next 31-day month.
     */
    fun addMonthsKeepDay(startDate: Date, monthNumber: Int): Date {
        val tmpCal = Calendar.getInstance()
        tmpCal.time = startDate
        val oldDay = tmpCal[Calendar.DAY_OF_MONTH]
        val gregorianCalendar = GregorianCalendar()
        gregorianCalendar.time = startDate
        gregorianCalendar.add(Calendar.MONTH, monthNumber)
        return (if (gregorianCalendar[Calendar.DAY_OF_MONTH] == oldDay) gregorianCalendar.time
        else addMonthsKeepDay(startDate, monthNumber + 1))!!
    }

    fun getTomorrowStartTime(): Long {
        val tsStartToday = TimeUtils.getStartTimeOfToday()
        // Moves the start of today forward one calendar day.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = tsStartToday
        calendar.add(Calendar.DATE, 1)
        return calendar.timeInMillis
    }

    /**
     * frequencyType 1 gives a formatted date, 3 a weekday name and 4 a monthly ordinal. Any other
     * code gives a date when interactiveDisclosure is true and "Daily Transfer" otherwise.
     */
    fun getRepeatDescription(
        frequencyType: Int,
        nextTime: Long,
        interactiveDisclosure: Boolean
    ): String {
        val repeatDescription: String
        if (frequencyType == 1) {
            val dateText = formatDate(nextTime)
            repeatDescription = dateText
        } else if (frequencyType == 3) {
            //Weekly
            val dayOfWeekName = AmountFormatter.getDayOfWeekName(nextTime, TimeZone.getDefault())
            repeatDescription = "Every " + dayOfWeekName
        } else if (frequencyType == 4) {
            //Monthly
            val calendar = Calendar.getInstance()
            calendar.time = Date(nextTime)
            val day = calendar[Calendar.DAY_OF_MONTH]
            // 11 to 13 fall through to "th", so day 12 gives "12th of Every Month".
            val dayText: String = when (day) {
                1 -> {
                    "1st of Every Month"
                }
                2 -> {
                    "2nd of Every Month"
                }
                3 -> {
                    "3rd of Every Month"
                }
                21, 31 -> {
                    "${day}st of Every Month"
                }
                22 -> {
                    "22nd of Every Month"
                }
                23 -> {
                    "23rd of Every Month"
                }
                else -> {
                    "${day}th of Every Month"
                }
            }
            repeatDescription = dayText
        } else {
            repeatDescription = if (interactiveDisclosure)
                formatDate(nextTime)
            else
                "Daily Transfer"
        }
        return repeatDescription
    }

    fun buildWeeklyOptions(dayOfWeek: Int): ArrayList<DateRangeFilter> {
        val end: Date
        // If today is Tuesday (3), dayOfWeek 5 gives this Thursday. dayOfWeek 2, or 3 itself,
        // gives next week's day through the 7-day add.
        if (dayOfWeek > Calendar.getInstance()[Calendar.DAY_OF_WEEK]) {
            end = getWeekDate(dayOfWeek)
        } else {
            val tmpDate = getWeekDate(dayOfWeek)
            val gregorianCalendar = GregorianCalendar()
            gregorianCalendar.firstDayOfWeek = Calendar.SUNDAY
            gregorianCalendar.time = tmpDate
            gregorianCalendar.add(Calendar.DATE, 7)
            end = gregorianCalendar.time
        }
        val dateList: ArrayList<DateRangeFilter> = ArrayList()

        val lastFilter = DateRangeFilter()
        lastFilter.type = -1
        lastFilter.startDate = null
        lastFilter.endDate = end
        lastFilter.label = null
        dateList.add(lastFilter)
        var date: Date = end
        run {
            var i = 1
            // Same list shape as buildMonthlyOptions, but each start is seven days later than the
            // previous one.
            while (i < 25) {
                val dateFilter = DateRangeFilter()
                dateFilter.type = i
                dateFilter.startDate = date
                dateFilter.endDate = end
                val label = dateFormat.format(date)
                dateFilter.label = label
                dateList.add(dateFilter)
                val gregorianCalendar = GregorianCalendar()
                gregorianCalendar.firstDayOfWeek = Calendar.SUNDAY
                gregorianCalendar.time = date
                gregorianCalendar.add(Calendar.DATE, 7)
                date = gregorianCalendar.time
                i++
            }
        }
        return dateList
    }
}
