package timeutils

import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Due-date arithmetic in calendar days (local time zone) and the ordinals of terms and days. */
object DrawableUtils {

    private fun startOfDay(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Days from today to the due date: 0 on the day, negative once it has passed. */
    @JvmStatic
    fun daysUntil(dueDate: Long): Int =
        Math.round((startOfDay(dueDate) - startOfDay(System.currentTimeMillis())).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()

    @JvmStatic
    fun getDaysUntilDue(dueDate: Long): Int = daysUntil(dueDate)

    /** Days past the due date, 0 while it has not passed. */
    @JvmStatic
    fun daysOverdue(dueDate: Long): Int = maxOf(0, -daysUntil(dueDate))

    @JvmStatic
    fun getOverdueDays(dueDate: Long): Int = daysOverdue(dueDate)

    @JvmStatic
    fun isOverdue(dueDate: Long): Boolean = daysUntil(dueDate) < 0

    /** 1st, 2nd, 3rd, 4th … 11th, 12th, 13th, 21st. */
    @JvmStatic
    fun formatOrdinal(number: Int): String {
        val suffix = if (number % 100 in 11..13) "th" else when (number % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
        return "$number$suffix"
    }

    @JvmStatic
    fun numToIndex(number: Int): String = formatOrdinal(number)

    @JvmStatic
    fun formatDay(day: Int): String = formatOrdinal(day)
}
