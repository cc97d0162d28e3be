/*
 * Shows a bottom-anchored calendar dialog sized to the screen, lets the user pick a date range and
 * reports it back on confirm. The dialog keeps the working selection in selectDate. Each month
 * view the calendar creates receives that selection, the maximumDay value and a DaySelectListener
 * when it is bound. A tap in any month replaces selectDate and refreshes the calendar. Callers
 * seed the selection with setCurrentDate and register a listener, both chainable. Confirm hands
 * selectDate to that listener and dismisses; cancel dismisses without calling it.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import model.DateModel
import com.sy007.calendar.ContinuityMode
import com.sy007.calendar.MonthViewBinder
import com.sy007.calendar.OnMonthScrollListener
import com.sy007.calendar.widget.CalendarView
import com.sy007.calendar.widget.RangeMonthView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import app.res.StyleRes as AnimRes
import app.resources8.LayoutIds
import app.resources8.ViewIds
import calendarcore.CalendarConfig
import calendarcore.CalendarUtils
import calendarcore.ViewBinder
import calendarmodel.CalendarDay
import calendarmodel.CalendarSelection
import java.util.ArrayList
import java.util.Calendar

class RangeDatePickerDialog(context: Context?) :
    BaseDialog(context, LayoutIds.sm_dialog_range_date_picker) {

    private var onRangeDateSelectedListener: OnRangeDateSelectedListener? = null
    private var dates: MutableList<DateModel.DateItem> = ArrayList()
    private var currentDate = CalendarSelection()
    /**
     * Starts as an empty selection, so confirming before any tap or setCurrentDate call passes
     * this empty object. After setCurrentDate it is the same instance as currentDate until a tap
     * replaces it.
     */
    private var selectDate = CalendarSelection()
    /**
     * Passed unchanged to every bound month view through setMaximumDay.
     */
    private var maximumDay = 100

    override fun initViews() {
        // The window takes the full screen width and the app's usable height, is anchored at the
        // bottom and uses the bottom in/out window animation.
        window!!.let { dialogWindow ->
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(AnimRes.dialog_bottom_in_out)
            val lp = dialogWindow.attributes
            lp.width = ScreenUtils.getScreenWidth()
            lp.height = ScreenUtils.getAppUsableScreenHeight()
            dialogWindow.attributes = lp
        }
        findViewById<TextView>(ViewIds.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(ViewIds.tv_confirm).setOnClickListener {
            // The listener is optional; with none set, confirm only closes the dialog. The value
            // sent is the last tapped selection or the seeded one.
            onRangeDateSelectedListener?.onRangeDateSelected(selectDate)
            dismiss()
        }

        val calendarView = findViewById<CalendarView>(ViewIds.cv_schedule_date)
        calendarView.let { cv ->
            cv.setHeaderViewBinder(MonthTitleBinder())
            cv.setMonthViewBinder(object : MonthViewBinder() {
                override fun create(parent: ViewGroup): View {
                    return RangeMonthViewSimple(parent.context).apply {
                        // Converts dp to px with rounding. At density 2.0, 5dp gives 10.5, which
                        // toInt truncates to 10 px; the 44dp row gives 88.5, which becomes 88.
                        setDividerHeight((5 * parent.context.resources.displayMetrics.density + 0.5f).toInt())
                        setRowHeight((44 * parent.context.resources.displayMetrics.density + 0.5f).toInt())
                    }
                }

                override fun onBind(view: View, calendarDay: CalendarDay) {
                    (view as RangeMonthViewSimple).apply {
                        // Runs on every bind, so each month reads whatever selectDate holds at
                        // that moment.
                        setSelected(selectDate)
                        setMaximumDay(maximumDay)
                        setOnSelectedListener(DaySelectListener())
                    }
                }
            })
            //monthScrollListener
            cv.setMonthScrollListener(MonthScrollWatcher())

            //Minimum date: Current month, 1st of this month
            val minDate = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
            }
            //Maximum date: 24 months ahead, last day of that month
            val maxDate = Calendar.getInstance().apply {
                // The months are added before the day is set, so the end is always the last day of
                // the month 24 months ahead. If add clamps a day-31 date, the next line still
                // moves it to month end.
                add(Calendar.MONTH, 24)
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            }
            //Create config with date range
            val config = CalendarConfig(minDate, maxDate).apply {
                //Use continuous mode
                continuity = ContinuityMode.CONTINUITIES
            }
            //Init
            cv.setUp(config)
        }

    }

    fun setCurrentDate(currentDate: CalendarSelection?): RangeDatePickerDialog {
        // A null argument leaves the previous selection in place, and the method still returns
        // this for chaining.
        currentDate?.let {
            this.currentDate = it
            selectDate = this.currentDate
        }
        return this
    }

    fun setOnRangeDateSelectedListener(onRangeDateSelectedListener: OnRangeDateSelectedListener): RangeDatePickerDialog {
        this.onRangeDateSelectedListener = onRangeDateSelectedListener
        return this
    }

    /**
     * Notified with the selected date range when the user confirms.
     */
    interface OnRangeDateSelectedListener {

        fun onRangeDateSelected(selection: CalendarSelection?)

    }

    /**
     * A tapped day (or finished range) becomes the dialog's selection; the calendar redraws so
     * every month shows it.
     */
    inner class DaySelectListener : RangeMonthView.OnSelectedListener {
        override fun onSelected(selection: CalendarSelection) {
            selectDate = selection
            findViewById<CalendarView>(ViewIds.cv_schedule_date).refresh()
        }
    }

    class MonthTitleBinder : ViewBinder<View>() {

        override fun create(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(LayoutIds.sm_layout_calendar_month_title, parent, false)
        }

        override fun onBind(view: View, calendarDay: CalendarDay) {
            // Titles each month with the abbreviated month name and four-digit year.
            view.findViewById<TextView>(ViewIds.tv_month_title).text =
                CalendarUtils.format(calendarDay, "MMM yyyy")
        }
    }

    class MonthScrollWatcher : OnMonthScrollListener {
        override fun onScroll(calendarDay: CalendarDay) {
            // Month scrolling needs no handling here
        }
    }
}
