/*
 * Keeps a date picker's year, month and day wheels in step and, for the day wheel, shows how many
 * days lie between now and the chosen date. A year change rebuilds the month list and then the day
 * list, while a month change rebuilds only the day list; each stores the new selections on the
 * fragment. While initialSelection is set, a day event only clears it and writes no interval text.
 */
package app.valrebex.dialog

import android.util.Log
import app.util.CommonUtils
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.valrebex.ui.dialog.PickDateDialogFragment
import java.util.Calendar
import java.util.Date

// id: 0 = month wheel, 1 = day wheel, anything else = year wheel
class PickDateWheelListener(
    val fragment: PickDateDialogFragment,
    val id: Int,
) : WheelView.OnWheelItemSelectedListener<String> {
    override fun onItemSelected(
        position: Int,
        item: String?,
    ) {
        val months = CommonUtils.months
        when (id) {
            0 -> {
                // The month number is the 1-based position of the selected label in
                // CommonUtils.months; a label missing from that list gives 0.
                fragment.selectedMonth =
                    months.indexOf(fragment.mWheelViewMonth.selectionItem) + 1
                fragment.days = fragment.getDays(fragment.selectedYear, fragment.selectedMonth)
                fragment.mWheelViewDay.items = fragment.days
                // The day is read back only after the new day list is set, so it matches that
                // list, for example after moving to a shorter month.
                fragment.selectedDay = CommonUtils.parseInt(fragment.mWheelViewDay.selectionItem as String)
            }

            1 -> {
                fragment.selectedDay = CommonUtils.parseInt(fragment.mWheelViewDay.selectionItem as String)
                if (fragment.initialSelection) {
                    fragment.initialSelection = false
                } else {
                    if (fragment.showInterval) {
                        val calendar = Calendar.getInstance()
                        calendar.set(Calendar.YEAR, fragment.selectedYear)
                        // Calendar months start at 0, so selectedMonth 3 is stored as 2.
                        calendar.set(Calendar.MONTH, fragment.selectedMonth - 1)
                        calendar.set(Calendar.DATE, fragment.selectedDay)
                        Log.e(
                            "PickDateDialogFragment",
                            "${fragment.selectedYear}:${fragment.selectedMonth}:${fragment.selectedDay}:${calendar.timeInMillis}"
                        )
                        val date1 = calendar.timeInMillis
                        val intervalView = fragment.mTextInterval
                        val startCalendar = Calendar.getInstance()
                        // The start is the current moment, so the count runs from today to the
                        // chosen day.
                        startCalendar.time = Date(Calendar.getInstance().timeInMillis)
                        val endCalendar = Calendar.getInstance()
                        endCalendar.time = Date(date1)
                        val startDay = startCalendar.get(Calendar.DAY_OF_YEAR)
                        val endDay = endCalendar.get(Calendar.DAY_OF_YEAR)
                        var year = startCalendar.get(Calendar.YEAR)
                        val endYear = endCalendar.get(Calendar.YEAR)
                        // For example, going from day 360 of a 365-day year to day 5 of the next
                        // year gives 5 - 360 + 365 = 10 days.
                        val dayCount = if (year != endYear) {
                            // add the length of every full year from the start year up to the end year
                            var yearDays = 0
                            while (year < endYear) {
                                // Leap years are those divisible by 4 but not by 100, or divisible
                                // by 400.
                                yearDays += if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 366 else 365
                                year++
                            }
                            endDay - startDay + yearDays
                        } else {
                            // Within one year the plain difference is used, so a date earlier in
                            // this year gives a negative count.
                            endDay - startDay
                        }
                        intervalView.text = "Your deposit term is $dayCount days."
                    }
                }
            }

            else -> {
                fragment.selectedYear = CommonUtils.parseInt(fragment.mWheelViewYear.selectionItem as String)
                fragment.months = fragment.getMonths(fragment.selectedYear)
                fragment.mWheelViewMonth.items = fragment.months
                fragment.selectedMonth =
                    months.indexOf(fragment.mWheelViewMonth.selectionItem) + 1
                fragment.days = fragment.getDays(fragment.selectedYear, fragment.selectedMonth)
                fragment.mWheelViewDay.items = fragment.days
                fragment.selectedDay = CommonUtils.parseInt(fragment.mWheelViewDay.selectionItem as String)
            }
        }
    }
}
