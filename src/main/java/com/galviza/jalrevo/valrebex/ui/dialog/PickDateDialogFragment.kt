/*
 * Lets the user pick a date on three linked wheels (year, month and day), bounded by today plus
 * the "min_duration_day" and "max_duration_day" day offsets, and reports the chosen date in epoch
 * milliseconds to listener on Confirm. createDialog sets mStartDate and mEndDate before it fills
 * any wheel, and getMonths and getDays read those bounds, so neither can run earlier. A year
 * change rebuilds the month and day lists, and a month change rebuilds the day list. Any wheel
 * selection clears initialSelection. When "isShowInterval" is set, a text line shows the
 * "intervalDay" deposit term.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import app.valrebex.ui.WheelPickerAdapter
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog3.SafeDialog
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import app.resources.ColorRes2
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources9.StyleIds
import app.util.CommonUtils as AmountFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class PickDateDialogFragment : BaseDialogFragment() {

    var showInterval = false

    var listener: OnDateSelectedListener? = null
    lateinit var mTextInterval: TextView
    /**
     * The earliest selectable date, today plus min_duration_day days. It is lateinit, set in
     * createDialog and read by getDays and getMonths.
     */
    lateinit var mStartDate: Date

    /**
     * The latest selectable date, today plus max_duration_day days.
     */
    lateinit var mEndDate: Date
    lateinit var mWheelViewYear: WheelView<String>
    lateinit var mWheelViewMonth: WheelView<String>
    lateinit var mWheelViewDay: WheelView<String>
    /**
     * These are the Calendar fields of the current choice, and createDialog seeds them from the
     * start date. selectedMonth is zero-based like Calendar.MONTH, while getDays takes a one-based
     * month, hence the + 1 wherever it is passed.
     */
    @JvmField var selectedYear = -1
    @JvmField var selectedMonth = -1
    @JvmField var selectedDay = -1
    /**
     * Stays true until any wheel reports a selection. While it is true, Confirm returns a freshly
     * computed today plus min_duration_day instead of the selected fields.
     */
    var initialSelection = true

    /**
     * These lists back the three wheels. The selection listeners map a wheel position back to a
     * value by indexing them, so each list must match the data last given to its wheel.
     */
    var years = ArrayList<String>()
    var months = ArrayList<String>()
    var days = ArrayList<String>()

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(LayoutInflater.from(context), LayoutIds.mm_pick_date_dialog_fragment, null, "inflate(...)", baseDialog)
        matchWidth = true
        wrapHeight = false
        windowAnimations = StyleIds.dialog_bottom_in_out
        gravity = Gravity.BOTTOM
        mWheelViewYear = view.findViewById(ViewIds.wvYear)
        mWheelViewMonth = view.findViewById(ViewIds.wvMonth)
        mWheelViewDay = view.findViewById(ViewIds.wvDay)
        mTextInterval = view.findViewById(ViewIds.tv_interval)
        view.findViewById<View>(ViewIds.tvCancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(ViewIds.tvConfirm).setOnClickListener {
            // callback
            val date = if (initialSelection) {
                val cal = Calendar.getInstance()
                // A missing key reads as 0 from getLong, and missing arguments fall back to 0, so
                // either case yields today.
                cal.add(Calendar.DATE, arguments?.getLong("min_duration_day")?.toInt() ?: 0)
                cal
            } else {
                Calendar.getInstance().apply {
                    set(selectedYear, selectedMonth, selectedDay)
                }
            }
            // date.time is a Date, and its time is the epoch milliseconds passed to the listener.
            listener?.onDateSelected(date.time.time)
            dismiss()
        }

        // The offsets count days from now. A missing key or missing arguments give 0, which makes
        // that bound today.
        val minDurationDay = arguments?.getLong("min_duration_day") ?: 0L
        val maxDurationDay = arguments?.getLong("max_duration_day") ?: 0L
        val intervalDay = arguments?.getInt("intervalDay") ?: 0
        showInterval = arguments?.getBoolean("isShowInterval") ?: false

        if (showInterval) {
            mTextInterval.text = "Your deposit term is $intervalDay days."
        }
        mTextInterval.visibility = if (showInterval) View.VISIBLE else View.GONE

        val startCal = Calendar.getInstance()
        // Calendar rolls over months and years: adding 7 days to day 28 of a 31-day month lands on
        // day 4 of the next month, so selectedDay is 4 and selectedMonth moves on by one.
        startCal.add(Calendar.DATE, minDurationDay.toInt())
        selectedYear = startCal.get(Calendar.YEAR)
        selectedMonth = startCal.get(Calendar.MONTH)
        selectedDay = startCal.get(Calendar.DATE)
        mStartDate = startCal.time
        val endCal = Calendar.getInstance()
        endCal.add(Calendar.DATE, maxDurationDay.toInt())
        mEndDate = endCal.time
        val yearList = ArrayList<String>()
        val startYear = getCalendarField(mStartDate, Calendar.YEAR)
        val endYear = getCalendarField(mEndDate, Calendar.YEAR)
        // Adds one entry per calendar year from the start year to the end year inclusive. Bounds
        // within a single year give exactly one entry.
        for (i in startYear..endYear) {
            yearList.add("$i")
        }
        years = yearList
        mWheelViewYear.setWheelAdapter(WheelPickerAdapter(requireContext(), 0, false))
        mWheelViewYear.setWheelSize(5)
        mWheelViewYear.setWheelData(years)
        mWheelViewYear.setStyle(WheelView.WheelViewStyle().apply {
            backgroundColor = 0
            textColor = ContextCompat.getColor(requireContext(), ColorRes2.mm_color_9ca2aa)
            selectedTextColor = ContextCompat.getColor(requireContext(), ColorRes2.mm_color_202046)
            textSize = 16
            selectedTextSize = 22
        })
        mWheelViewYear.setOnWheelItemSelectedListener { position, _ ->
            if (position < 0) return@setOnWheelItemSelectedListener
            years.getOrNull(position)?.let {
                selectedYear = it.toInt()
                // The months are narrowed to the bounds of the new year. selectedMonth is left
                // unchanged, and the days are rebuilt from it.
                months = getMonths(selectedYear)
                mWheelViewMonth.setWheelData(months)
                days = getDays(selectedYear, selectedMonth + 1)
                mWheelViewDay.setWheelData(days)
            }
            initialSelection = false
        }

        months = getMonths(selectedYear)
        mWheelViewMonth.setWheelAdapter(WheelPickerAdapter(requireContext(), 0, false))
        mWheelViewMonth.setWheelSize(5)
        mWheelViewMonth.setWheelData(months)
        mWheelViewMonth.setStyle(WheelView.WheelViewStyle().apply {
            backgroundColor = 0
            textColor = ContextCompat.getColor(requireContext(), ColorRes2.mm_color_9ca2aa)
            selectedTextColor = ContextCompat.getColor(requireContext(), ColorRes2.mm_color_202046)
            textSize = 16
            selectedTextSize = 22
        })
        mWheelViewMonth.setOnWheelItemSelectedListener { position, _ ->
            if (position < 0) return@setOnWheelItemSelectedListener
            months.getOrNull(position)?.let {
                // the list holds month names, so map the name back to its calendar month
                selectedMonth = AmountFormatter.monthNamesEn.indexOf(it)
                days = getDays(selectedYear, selectedMonth + 1)
                mWheelViewDay.setWheelData(days)
            }
            initialSelection = false
        }
        // The initial day list uses the seeded start month, so the first visible day is the start
        // date's day.
        days = getDays(selectedYear, selectedMonth + 1)
        mWheelViewDay.setWheelAdapter(WheelPickerAdapter(requireContext(), 0, false))
        mWheelViewDay.setWheelSize(5)
        mWheelViewDay.setWheelData(days)
        mWheelViewDay.setStyle(WheelView.WheelViewStyle().apply {
            backgroundColor = 0
            textColor = ContextCompat.getColor(requireContext(), ColorRes2.mm_color_9ca2aa)
            selectedTextColor = ContextCompat.getColor(requireContext(), ColorRes2.mm_color_202046)
            textSize = 16
            selectedTextSize = 22
        })
        mWheelViewDay.setOnWheelItemSelectedListener { position, _ ->
            if (position < 0) return@setOnWheelItemSelectedListener
            days.getOrNull(position)?.let {
                // The entries are zero-padded, and toInt parses "04" back to 4.
                selectedDay = it.toInt()
            }
            initialSelection = false
        }
        return baseDialog
    }

    /**
     * Returns the days of a one-based month as two-digit strings, from 1 to the month's actual
     * length. In the start month the list begins at mStartDate's day, and in the end month it ends
     * at mEndDate's day. When both bounds fall in the same month, both limits apply, so start day
     * 10 and end day 20 give "10" to "20".
     */
    fun getDays(year: Int, month: Int): ArrayList<String> {
        val cal = Calendar.getInstance()
        // clear() drops the current day and time, so getActualMaximum measures the requested month
        // itself, for example 29 for February in a leap year.
        cal.clear()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month - 1)
        var minDay = 1
        var maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so 1 is added before comparing it with the one-based month
        // parameter.
        if (year == getCalendarField(mStartDate, Calendar.YEAR) && month == getCalendarField(
                mStartDate,
                Calendar.MONTH
            ) + 1
        ) {
            minDay = getCalendarField(mStartDate, Calendar.DATE)
        }
        if (year == getCalendarField(mEndDate, Calendar.YEAR) && month == getCalendarField(
                mEndDate,
                Calendar.MONTH
            ) + 1
        ) {
            maxDay = getCalendarField(mEndDate, Calendar.DATE)
        }
        val days = ArrayList<String>()
        for (i in minDay..maxDay) {
            // Single-digit days get a leading zero, for example 4 becomes "04", so that every
            // entry has two digits.
            if (i < 10) {
                days.add("0$i")
            } else {
                days.add("$i")
            }
        }
        return days
    }

    /**
     * Returns names from monthNamesEn for the given year, starting at the start date's month in
     * the start year and stopping at the end date's month in the end year. Any other year gets all
     * twelve. For example, if both bounds are in one year, with Calendar months 2 and 4, the
     * result holds entries 2, 3 and 4, which is three names.
     */
    fun getMonths(year: Int): ArrayList<String> {
        var minMonth = 1
        var maxMonth = 12
        if (year == getCalendarField(mStartDate, Calendar.YEAR)) {
            minMonth = getCalendarField(mStartDate, Calendar.MONTH) + 1
        }
        if (year == getCalendarField(mEndDate, Calendar.YEAR)) {
            maxMonth = getCalendarField(mEndDate, Calendar.MONTH) + 1
        }
        val months = ArrayList<String>()

        for (i in minMonth..maxMonth) {
            months.add(AmountFormatter.monthNamesEn[i - 1])
        }
        return months
    }

    companion object {
        /**
         * Reads one Calendar field of date in the default time zone and locale. MONTH comes back
         * zero-based.
         */
        fun getCalendarField(date: Date, field: Int): Int {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar[field]
        }
    }

    interface OnDateSelectedListener {
        /**
         * Receives the chosen date as epoch milliseconds, whatever the parameter name says.
         */
        fun onDateSelected(endDate: Long)
    }
}
