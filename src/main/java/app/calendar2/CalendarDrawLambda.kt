/*
 * Serves as one three-argument callback whose behaviour is chosen by id, with context cast to the
 * receiver that id expects. Id 0 draws a day on a BaseMonthView and then loads the day into its
 * scratch calendar. Id 1 asks a RangeMonthView to draw its range. Any other id forwards the three
 * integers to a CascadePickerBridge.
 */
package app.calendar2

import android.graphics.Canvas
import android.graphics.Rect
import calendarmodel.CalendarDay
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridgewrapper.picker.CascadePickerBridge
import com.sy007.calendar.widget.BaseMonthView
import com.sy007.calendar.widget.RangeMonthView
import java.util.Calendar

class CalendarDrawLambda(

    @JvmField val context: Any, @JvmField val id: Int

) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                val canvas = p1 as Canvas; val day = p2 as CalendarDay; val rect = p3 as Rect; val monthView = context as BaseMonthView

                monthView.drawDay(canvas, day, rect)

                val dayOfMonth = day.day
                val tempCalendar = day.tempCalendar
                // tempCalendar is reused across days, so clearing it first drops fields left over
                // from an earlier day and leaves only year, month and day set.
                tempCalendar.clear()
                tempCalendar.set(Calendar.YEAR, day.year)
                tempCalendar.set(Calendar.MONTH, day.month)
                tempCalendar.set(Calendar.DAY_OF_MONTH, day.day)
                tempCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                tempCalendar.get(Calendar.DAY_OF_WEEK)
            }
            1 -> {
                val canvas = p1 as Canvas; val calendarDay = p2 as CalendarDay; val rect = p3 as Rect; val rangeMonthView = context as RangeMonthView

                // The canvas, day and rect are cast but not passed on; drawRange takes no
                // arguments.
                rangeMonthView.drawRange()

            }
            else -> {
                // The first argument must be a non-null Int or the cast throws; the other two may
                // be null and are kept as null entries in the list.
                val first = p1 as Int; val p01 = p2 as Int?; val p11 = p3 as Int?; val list = listOf<Int?>(first, p01, p11)

                BaseBridge.sendData(context as CascadePickerBridge, list)

            }
        }
        // Every branch returns Unit, so callers never get a value back from this callback.
        return Unit
    }

}
