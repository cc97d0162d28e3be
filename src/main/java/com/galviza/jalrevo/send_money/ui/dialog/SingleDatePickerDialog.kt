/*
 * A bottom-anchored dialog that shows a continuous month calendar and reports one picked date to a
 * listener when the user confirms. Callers chain setCurrentDate and
 * setOnSingleDateSelectedListener before the dialog is shown, and initViews wires everything once
 * the window exists. The shared state is selectDate: each month view is bound with it, and the
 * confirm button hands it to the listener. Cancel dismisses without calling the listener.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sy007.calendar.MonthViewBinder
import com.sy007.calendar.OnMonthScrollListener
import com.sy007.calendar.ContinuityMode
import com.sy007.calendar.widget.CalendarView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import app.res.StyleRes as AnimRes
import app.resources8.LayoutIds
import app.resources8.ViewIds
import java.util.Calendar
import java.util.LinkedHashSet
import calendarcore.CalendarConfig
import calendarcore.CalendarUtils
import calendarcore.ViewBinder
import calendarmodel.CalendarDay

class SingleDatePickerDialog(
    context: Context?,
) : BaseDialog(context, LayoutIds.sm_dialog_range_date_picker) {

    private var currentDate: CalendarDay? = null

    /**
     * Internal, so any class in the same module can read or write it. It is read each time a month
     * is bound and when confirm is tapped, and it stays null until setCurrentDate gets a non-null
     * date.
     */
    internal var selectDate: CalendarDay? = null
    private var disableCalendarDays: MutableSet<CalendarDay> = LinkedHashSet()
    private var onSingleDateSelectedListener: OnSingleDateSelectedListener? = null
    /**
     * window!! assumes the dialog already has a window. The dialog is pinned to the bottom, uses
     * the full screen width and takes the app's usable height, so it fills the screen below any
     * system bars.
     */
    override fun initViews() {
        window!!.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(AnimRes.dialog_bottom_in_out)
            attributes = attributes.also {
                it.width = ScreenUtils.getScreenWidth()
                it.height = ScreenUtils.getAppUsableScreenHeight()
            }
        }
        findViewById<TextView>(ViewIds.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(ViewIds.tv_confirm).setOnClickListener {
            // The listener may receive null if no date was ever set. The dialog dismisses whether
            // or not a listener is registered.
            onSingleDateSelectedListener?.onSingleDateSelected(selectDate)
            dismiss()
        }

        findViewById<CalendarView>(ViewIds.cv_schedule_date).also { calendarView ->
            calendarView.setHeaderViewBinder(MonthTitleViewBinder())
            calendarView.setMonthViewBinder(object : MonthViewBinder() {
                override fun create(parent: ViewGroup): View {
                    return SingleMonthViewSimple(parent.context).apply {
                        // Converts dp to px, with +0.5 before truncation to round to nearest. At
                        // density 2.75, 5 dp gives 13.75 + 0.5 = 14.25, so 14 px. The row height
                        // of 44 dp gives 121 + 0.5, so 121 px.
                        dividerHeight = (1f * 5 * parent.context.resources.displayMetrics.density + 0.5f).toInt()
                        rowHeight = (1f * 44 * parent.context.resources.displayMetrics.density + 0.5f).toInt()
                    }
                }

                override fun onBind(view: View, calendarDay: CalendarDay) {
                    (view as SingleMonthViewSimple).run {
                        // Every bind pushes the dialog's current selectDate into the month view,
                        // and each bind creates a new DateSelectionListener holding this dialog.
                        setSelected(selectDate)
                        setOnSelectedListener(DateSelectionListener(this@SingleDatePickerDialog))
                    }
                }
            })
            calendarView.setMonthScrollListener(EmptyMonthScrollListener())
            // range: first day of the current month to the last day of the month 24 months ahead
            val now = Calendar.getInstance()
            val end = Calendar.getInstance()
            now.set(Calendar.DAY_OF_MONTH, now.getActualMinimum(Calendar.DAY_OF_MONTH))
            // The order here matters. The month is moved first, then the day is set to that
            // month's own maximum. If the day were set first, a start day of 28 would stay 28
            // after moving into a 31-day month.
            end.add(Calendar.MONTH, 24)
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH))

            val calendarConfig = CalendarConfig(now, end)
            calendarConfig.continuity = ContinuityMode.CONTINUITIES
            calendarView.setUp(calendarConfig)
        }
    }

    /**
     * Binds the header above each month: it inflates the title layout and shows the bound day as a
     * short month name followed by a four-digit year.
     */
    class MonthTitleViewBinder : ViewBinder<View>() {
        override fun create(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(LayoutIds.sm_layout_calendar_month_title, parent, false)
        }

        override fun onBind(view: View, calendarDay: CalendarDay) {
            view.findViewById<TextView>(ViewIds.tv_month_title).text = CalendarUtils.format(calendarDay, "MMM yyyy")
        }

    }

    class EmptyMonthScrollListener : OnMonthScrollListener {
        override fun onScroll(calendarDay: CalendarDay) {}
    }

    /**
     * A null date is ignored, so earlier values stay. A non-null date becomes both currentDate and
     * the initial selection. It returns this for chaining.
     */
    fun setCurrentDate(date: CalendarDay?): SingleDatePickerDialog {
        date?.run {
            currentDate = date
            selectDate = date
        }
        return this
    }

    /**
     * Replaces any earlier listener and returns this for chaining.
     */
    fun setOnSingleDateSelectedListener(onSingleDateSelectedListener: OnSingleDateSelectedListener): SingleDatePickerDialog {
        this.onSingleDateSelectedListener = onSingleDateSelectedListener
        return this
    }

    interface OnSingleDateSelectedListener {
        fun onSingleDateSelected(date: CalendarDay?)
    }

}
