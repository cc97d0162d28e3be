/*
 * Keeps the picker's mSelectedCalendar in step with wheel scrolls by reading values from
 * yearItems, monthItems and dayItems at the indices passed in. A type other than 1, 2 or 3 changes
 * nothing.
 */
package picker

import com.jalrevo.lib.ui.picker.picker.TimePickerView
import java.util.Calendar

/** 时间选择器滚轮变化的回调：按滚动的滚轮 (1 年、2 月、3 日) 更新选中的日期 */
class TimePickerChangeListener(private val timePickerView: TimePickerView) :
    Function4<Int, Int, Int, Int, Unit> {

    override fun invoke(type: Int, yearIndex: Int, monthIndex: Int, dayIndex: Int) {
        val picker = timePickerView
        when (type) {
            1 -> {
                // The value in yearItems[].value is used as the calendar year as it is.
                picker.mSelectedCalendar.set(Calendar.YEAR, picker.yearItems[yearIndex].value)
            }
            2 -> {
                // The helper calendar's day is set to 1 before the year and month, so today's day
                // cannot roll it into the next month. For example, on the 31st, setting February
                // would otherwise move it to March before getActualMaximum is read.
                val calendar = Calendar.getInstance()
                calendar[Calendar.DAY_OF_MONTH] = 1
                calendar[Calendar.YEAR] = picker.yearItems[yearIndex].value
                // monthItems[].value goes straight into Calendar.MONTH, so it must be 0-based.
                calendar[Calendar.MONTH] = picker.monthItems[monthIndex].value

                val selectedDay = picker.mSelectedCalendar[Calendar.DAY_OF_MONTH]
                val maximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                // The day is clamped to the target month's length. For example, with January 31
                // selected and February 2023 chosen, the maximum is 28, so the day becomes 28
                // instead of a lenient Calendar rolling it over to March 3.
                if (selectedDay > maximum) {
                    picker.mSelectedCalendar[Calendar.DAY_OF_MONTH] = maximum
                    picker.mSelectedCalendar[Calendar.MONTH] = picker.monthItems[monthIndex].value
                } else {
                    picker.mSelectedCalendar[Calendar.MONTH] = picker.monthItems[monthIndex].value
                }
            }
            3 -> {
                picker.mSelectedCalendar[Calendar.DAY_OF_MONTH] = picker.dayItems[dayIndex].value
            }
        }
    }
}
