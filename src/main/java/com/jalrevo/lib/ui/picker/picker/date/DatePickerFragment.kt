/*
 * Single-wheel date or time picker page: it inflates the shared date-picker layout, configures the
 * vTimePicker wheel from mode and the timestamp fields, and reports the confirmed time through
 * onSelected. initData calls initViews, which first runs bindPickerViews and then wires the cancel
 * and confirm buttons. Both are open, as are the no-argument inflateBinding and
 * getStartTimeMillis, so subclasses can replace each step. The fields are read only from initViews
 * onward, so they must be set before initData runs.
 */
package com.jalrevo.lib.ui.picker.picker.date

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.datepicker.DatePickerClickListener
import com.jalrevo.lib.live.BaseBindingFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.jalrevo.lib.ui.databinding.LibUiLayoutDatePickerBinding
import java.util.Calendar
import util.CalendarUtils

open class DatePickerFragment : BaseBindingFragment<BaseViewModel, LibUiLayoutDatePickerBinding>() {

    companion object {
        //范围时间
        const val MODE_RANGE = 2

        const val MODE_DAY = 1

        const val MODE_TIME = 3

        /**
         * In DatePickerAdapter this mode yields a time page followed by range pages rather than a
         * picker of its own.
         */
        const val MODE_MINUTE = 4

        const val MODE_YEAR = 5
    }

    var mode = MODE_DAY
    var showNegativeAction: Boolean = false
    var onSelected: ((startDate: Long, endDate: Long?) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var startTimestamp: Long? = null
    var selectedTimestamp: Long? = null
    var endTimestamp: Long? = null

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * Delegates to the open no-argument overload, which is the one subclasses override.
     */
    override fun inflateBinding(container: ViewGroup?): LibUiLayoutDatePickerBinding {
        return inflateBinding()
    }

    protected open fun inflateBinding(): LibUiLayoutDatePickerBinding {
        return LibUiLayoutDatePickerBinding.inflate(layoutInflater)
    }

    /**
     * Same start-of-day rule as in BaseDatePickerFragment, with 1 January 1790 as the fallback;
     * open so a subclass can change the lower bound.
     */
    protected open fun getStartTimeMillis(): Long {
        val calendar = Calendar.getInstance()
        if (startTimestamp != null) {
            calendar.timeInMillis = startTimestamp!!
        } else {
            calendar[Calendar.YEAR] = 1790
            calendar[Calendar.MONTH] = 0
            calendar[Calendar.DAY_OF_MONTH] = 1
        }
        CalendarUtils.setStartOfDay(calendar)
        return calendar.timeInMillis
    }

    final override fun initData(bundle: Bundle?) {
        initViews()
    }

    protected open fun bindPickerViews(binding: LibUiLayoutDatePickerBinding) {
        if (mode == MODE_TIME) {
            binding.vTimePicker.apply {
                isWrapSelectorWheel = true
                setBothShowTime(false)
            }
        }
        // The wheel range is set only when endTimestamp is non-null, with getStartTimeMillis as
        // the lower bound and null as the selection; with no end, no range is set here.
        endTimestamp?.let {
            binding.vTimePicker.setTimeRange(getStartTimeMillis(), it, null)
        }

        selectedTimestamp?.let {
            binding.vTimePicker.setSelectedTime(it)
        }
    }

    protected open fun initViews() {
        bindPickerViews(binding)

        binding.lyButton.apply {
            tvNegative.apply {
                isVisible = showNegativeAction
                // onCancel runs first and only if set; the page is dismissed either way.
                setOnClickListener(DatePickerClickListener {
                    onCancel?.invoke()
                    dismiss()
                })
            }

            tvPositive.setOnClickListener(
                DatePickerClickListener {
                    // Reports the wheel's current time with 0, not null, as the end value, then
                    // closes the page.
                    onSelected?.invoke(binding.vTimePicker.getTime(), 0)
                    dismiss()
                })
        }
    }
}
