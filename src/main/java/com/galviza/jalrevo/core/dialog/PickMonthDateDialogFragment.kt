/*
 * Builds a bottom-anchored dialog with two wheel pickers, one for month names and one for years,
 * preset to a given month and year. newInstance stores the listener and the starting selection on
 * the fragment, and createDialog later reads them to preset the wheels. createDialog inflates the
 * layout, sizes the window, fills both wheels and wires the cancel and confirm buttons. The
 * confirm handler is given both wheel views so the chosen items can be read from them when it is
 * clicked.
 */
package com.galviza.jalrevo.core.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.click.ClickHandler
import app.dialog3.SafeDialog
import app.valrebex.ui.WheelPickerAdapter
import app.resources9.CoreResourceRefs
import app.sendmoney2.ActionClickListener
import app.theme.ColorRes2
import app.util.CommonUtils as AmountFormatter
import com.horcrux.svg.ScreenHelpers
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.util.TimeUtils
import java.util.Calendar
import java.util.Date

class PickMonthDateDialogFragment : BaseDialogFragment() {
    var dateListener: OnDateSelectedListener? = null

    /**
     * The month is 1-based, and createDialog subtracts one to get the wheel index. It is null only
     * when the fragment is created without newInstance, and then the month wheel starts at index
     * 0.
     */
    private var selectedMonth: Int ?= null
    private var selectedYear: Int ?= null

    interface OnDateSelectedListener {
        fun onDateSelected(
            month: Int, year: Int
        )
    }

    companion object {

        const val ZERO_INDEX = 0

        fun newInstance(dateListener: OnDateSelectedListener?, selectedMonth: Int, selectedYear: Int): PickMonthDateDialogFragment {
            return PickMonthDateDialogFragment().apply {
                this.dateListener = dateListener
                this.selectedMonth = selectedMonth
                this.selectedYear = selectedYear
            }
        }
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(LayoutInflater.from(context), CoreResourceRefs.LayoutIds.core_pick_month_date_dialog_fragment, null, "inflate(...)", baseDialog)
        matchWidth = true
        wrapHeight = false
        // The height is fixed at 336dp, converted to pixels for the screen density. wrapHeight
        // is false so this height takes effect.
        height = DensityUtil.dp2px(336f)
        windowAnimations = CoreResourceRefs.StyleIds.dialog_bottom_in_out
        gravity = Gravity.BOTTOM

        //Prepare Month Data
        val monthList: MutableList<String> = ArrayList()
        // Builds twelve entries, with getMonthName given the 0-based indices 0..11, so each list
        // index equals the month minus one.
        for (i in 1..12) {
            monthList.add(AmountFormatter.getMonthName(i - 1))
        }

        //Prepare Year Data
        val years = mutableListOf<String>()
        fun getCurrentDate(): Date {
            return TimeUtils.getNowDate()

        }

        val currentDate: Date = getCurrentDate()
        val year: Calendar = Calendar.getInstance()
        year.time = currentDate
        val currentYear: Int = year.get(Calendar.YEAR)
        // With a current year Y the list holds Y-20 through Y+99, because until excludes endYear;
        // that is 120 entries, oldest first.
        val startYear = currentYear - 20
        val endYear = currentYear + 100

        // Add each year as a string to the ArrayList
        for (i in startYear until endYear) {
            years.add("$i")
        }

        //Month Wheel View
        val mWheelMonthView = view.findViewById<WheelView<String>>(CoreResourceRefs.ViewIds.wvMonth)
        // Set the adapter for the WheelView
        mWheelMonthView.setWheelAdapter(WheelPickerAdapter(requireContext(), 2, false))

        // Set the number of item in one page
        mWheelMonthView.setWheelSize(5)
        // Set the WheelView data
        mWheelMonthView.setWheelData(monthList)
        // Set the style of wheelview
        val curMonthStyle = WheelView.WheelViewStyle().apply {
            backgroundColor = 0
            textColor = ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextDisable)
            selectedTextColor = ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextPrimary)
            textSize = 16
            selectedTextSize = 22
        }

        mWheelMonthView.setStyle(curMonthStyle)
        // Example: selectedMonth 3 gives index 2, the third month name.
        mWheelMonthView.setSelection(selectedMonth?.minus(1) ?: ZERO_INDEX)

        //Years Wheel View
        val mWheelYearView = view.findViewById<WheelView<String>>(CoreResourceRefs.ViewIds.wvYear)
        // Set the adapter for the WheelView
        mWheelYearView.setWheelAdapter(WheelPickerAdapter(requireContext(), 2, false))

        // Set the number of item in one page
        mWheelYearView.setWheelSize(5)
        // Set the WheelView data
        mWheelYearView.setWheelData(years)
        // Set the style of wheelview
        val curYearStyle = WheelView.WheelViewStyle().apply {
            backgroundColor = 0
            textColor = ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextDisable)
            selectedTextColor = ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextPrimary)
            textSize = 16
            selectedTextSize = 22
        }
        mWheelYearView.setStyle(curYearStyle)
        // The year is matched by its string form against the list, so indexOf gives -1 for a year
        // outside the listed range or for a null selectedYear, which becomes "null".
        mWheelYearView.setSelection(years.indexOf(selectedYear.toString()))

        //select date listener
        view.findViewById<View>(CoreResourceRefs.ViewIds.tvCancel).setOnClickListener(ActionClickListener(this, 14))
        // The confirm handler gets both wheel views so the selected month and year can be read
        // from them at click time.
        view.findViewById<View>(CoreResourceRefs.ViewIds.tvConfirm).setOnClickListener(ClickHandler(this, 22, mWheelMonthView, mWheelYearView))

        return baseDialog
    }


}
