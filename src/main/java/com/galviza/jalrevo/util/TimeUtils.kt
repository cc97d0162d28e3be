package com.galviza.jalrevo.util

import android.content.Context
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import com.blankj.utilcode.util.TimeUtils as TimeInfo

/**
 * 时间工具。毫秒与日期按调用方给的格式转换，日期判断以设备时区的自然日为准。
 */
object TimeUtils {

    private const val DAY = 24 * 60 * 60 * 1000L

    @JvmStatic
    fun millis2String(millis: Long?, format: DateFormat): String {
        if (millis == null) return ""
        return TimeInfo.millis2String(millis, format)
    }

    @JvmStatic
    fun date2String(date: Date?, format: DateFormat): String {
        if (date == null) return ""
        return TimeInfo.date2String(date, format)
    }

    @JvmStatic
    fun getNowDate(): Date = TimeInfo.getNowDate()

    @JvmStatic
    fun getNowMills(): Long = System.currentTimeMillis()

    /** "yyyy-MM-dd HH:mm:ss" 格式的时间串转日期，无法解析时为 null。 */
    @JvmStatic
    fun string2Date(time: String?): Date? = if (time.isNullOrEmpty()) null else TimeInfo.string2Date(time)

    @JvmStatic
    fun string2Date(time: String?, format: DateFormat): Date? =
        if (time.isNullOrEmpty()) null else TimeInfo.string2Date(time, format)

    /** 倒计时文字：不足一小时为 "mm:ss"，否则 "HH:mm:ss"；负数按 0 计。 */
    @JvmStatic
    fun stringForTime(millis: Long): String {
        val totalSeconds = millis.coerceAtLeast(0L) / 1000L
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(java.util.Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
        else String.format(java.util.Locale.ENGLISH, "%02d:%02d", minutes, seconds)
    }

    /** 与当前时间相差多少个 [unit]（毫秒数），未来为正。 */
    @JvmStatic
    fun getTimeSpanByNow(millis: Long, unit: Int): Long = TimeInfo.getTimeSpanByNow(millis, unit)

    @JvmStatic
    fun getStartTimeOfToday(): Long = startOfDay(System.currentTimeMillis(), 0)

    @JvmStatic
    fun isToday(millis: Long): Boolean = isDayOffset(millis, 0)

    @JvmStatic
    fun isYesterday(millis: Long): Boolean = isDayOffset(millis, -1)

    @JvmStatic
    fun isTomorrow(millis: Long): Boolean = isDayOffset(millis, 1)

    /** 月份从 1 开始。 */
    @JvmStatic
    fun getMonth(millis: Long): Int = calendarOf(millis).get(Calendar.MONTH) + 1

    @JvmStatic
    fun getYear(millis: Long): Int = calendarOf(millis).get(Calendar.YEAR)

    /**
     * 卡片有效期（年、从 1 开始的月）是否已早于本月。两位数年份按 20xx 计。
     */
    @JvmStatic
    fun checkDateBeforeNow(year: Int, month: Int): Boolean {
        val fullYear = if (year in 0..99) 2000 + year else year
        val now = Calendar.getInstance()
        val nowYear = now.get(Calendar.YEAR)
        val nowMonth = now.get(Calendar.MONTH) + 1
        return fullYear < nowYear || (fullYear == nowYear && month < nowMonth)
    }

    /**
     * 距 [endMillis] 的剩余时间，前面加上 [labelRes] 的文字，例如 "… 2d 03:15:09"。
     * 到期后剩余时间记为 00:00:00。
     */
    @JvmStatic
    fun millis2FitTimeSpanReferEarn(endMillis: Long, context: Context, labelRes: Int): String {
        val left = (endMillis - System.currentTimeMillis()).coerceAtLeast(0L)
        val days = left / DAY
        val hours = left % DAY / (60 * 60 * 1000L)
        val minutes = left % (60 * 60 * 1000L) / (60 * 1000L)
        val seconds = left % (60 * 1000L) / 1000L
        val span = String.format(java.util.Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
        val text = if (days > 0) "${days}d $span" else span
        return context.getString(labelRes) + " " + text
    }

    private fun isDayOffset(millis: Long, offsetDays: Int): Boolean {
        val start = startOfDay(System.currentTimeMillis(), offsetDays)
        val end = startOfDay(System.currentTimeMillis(), offsetDays + 1)
        return millis in start until end
    }

    private fun startOfDay(millis: Long, offsetDays: Int): Long {
        val calendar = calendarOf(millis)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays)
        return calendar.timeInMillis
    }

    private fun calendarOf(millis: Long): Calendar =
        Calendar.getInstance().apply { timeInMillis = millis }
}
