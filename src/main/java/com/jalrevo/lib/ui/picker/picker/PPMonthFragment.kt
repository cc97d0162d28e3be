/*
 * Fragment holding a calendar view and two text views. createViewBinding inflates the layout and
 * binds it by hand. initData configures the calendar, sets the hint text and attaches a
 * SalaryDayListener to the calendar's selection. getInstance hands creation to MonthPickerFactory.
 */
package com.jalrevo.lib.ui.picker.picker

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.jalrevo.lib.live.BaseBindingFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.jalrevo.lib.ui.calendar.CalendarLayout
import com.jalrevo.lib.ui.calendar.CalendarView
import com.jalrevo.lib.ui.databinding.LibUiLayoutSelectDateMonthBinding
import picker.MonthPickerFactory
import picker.SalaryDayListener
import app.theme.UiLayoutIds
import app.resources7.ViewIds

open class PPMonthFragment: BaseBindingFragment<BaseViewModel, LibUiLayoutSelectDateMonthBinding>() {
    /**
     * 月份选择回调
     */
    var dateCallback: ((Int) -> Unit)? = null

    /**
     * There is no dedicated view model; the plain BaseViewModel class is returned.
     */
    final override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    final override fun createViewBinding(container: ViewGroup?): LibUiLayoutSelectDateMonthBinding? {
        // Inflated without a parent, so layout_ attributes on the layout's root are not applied at
        // this point.
        val view = layoutInflater.inflate(UiLayoutIds.lib_ui_layout_select_date_month, null, false)
        // id always holds the view being looked up, so when a lookup fails, the exception below
        // names the first missing view.
        var id = ViewIds.calendarView
        val calendarView = ViewBindings.findChildViewById<CalendarView>(view, id)
        if (calendarView != null) {
            id = ViewIds.tv_hint
            val tvHint = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvHint != null) {
                id = ViewIds.tv_positive
                val tvPositive = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvPositive != null) {
                    id = ViewIds.v_calendar
                    // v_calendar 只需存在，不保存到绑定中
                    if (ViewBindings.findChildViewById<CalendarLayout>(view, id) != null) {
                        // The root must be a ConstraintLayout, or this cast throws.
                        return LibUiLayoutSelectDateMonthBinding(view as ConstraintLayout, calendarView, tvHint, tvPositive)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    final override fun initData(bundle: Bundle?) {
        getBinding().apply {
            calendarView.appCommon()
            tvHint.text="You receive your salary on every 1st"
            // Inside apply, this is the binding, so the listener receives the whole binding rather
            // than the fragment.
            calendarView.setOnCalendarSelectListener(SalaryDayListener(this))
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(dateCallback: ((Int) -> Unit)? = null): PPMonthFragment =
            MonthPickerFactory.getInstance(dateCallback)
    }
}
