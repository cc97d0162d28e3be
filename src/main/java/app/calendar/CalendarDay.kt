/*
 * A serializable date built from a Calendar's year, month and day, with equality, hashing and
 * ordering over those fields. The month comes from Calendar.MONTH, so it is zero-based. Each
 * instance also reads the current date when it is created. The single constructor always sets
 * monthType to THIS_MONTH, so that field never separates two instances.
 */
package app.calendar

import app.drawee.AppUtils2 as AppUtils
import java.io.Serializable
import java.util.Calendar

class CalendarDay : Serializable, Comparable<CalendarDay> {
    val year: Int
    val month: Int
    val day: Int
    val today: Calendar
    private val monthType: MonthOffset
    private val todayYear: Int
    private val todayMonth: Int
    private val todayDay: Int

    constructor(calendar: Calendar) {
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        day = calendar[Calendar.DAY_OF_MONTH]
        // The today fields are set when the object is built and are never updated afterwards.
        today = Calendar.getInstance()
        todayYear = today.get(Calendar.YEAR)
        todayMonth = today.get(Calendar.MONTH)
        todayDay = today.get(Calendar.DAY_OF_MONTH)
        monthType = MonthOffset.THIS_MONTH
    }

    /**
     * Returns 0 for equal days. Otherwise AppUtils.isBeforeCalendarDay decides: -1 if this day is
     * earlier, 1 in every other case.
     */
    override fun compareTo(other: CalendarDay): Int {
        return if (equals(other)) {
            0
        } else if (AppUtils.isBeforeCalendarDay(this, other)) {
            -1
        } else {
            1
        }
    }

    override fun equals(o: Any?): Boolean {
        if (o !is CalendarDay) {
            return false
        }
        if (year != o.year) {
            return false
        }
        if (month != o.month) {
            return false
        }
        return if (day != o.day) {
            false
        } else monthType == o.monthType
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, so equal days get equal hashes; the today fields
        // are left out of both.
        var result = year
        result = 31 * result + month
        result = 31 * result + day
        result = 31 * result + monthType.hashCode()
        return result
    }

    /**
     * The string shows only year, month and day, with the month still zero-based.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("CalendarDay{")
        sb.append("year=")
        sb.append(year)
        sb.append(", month=")
        sb.append(month)
        sb.append(", day=")
        sb.append(day)
        sb.append('}')
        return sb.toString()
    }
}
