/*
 * Base dialog fragment for date pickers: it hosts a container binding, reads its settings from the
 * arguments bundle and requires its host to implement DatePickerCallback. onAttach runs first and
 * either stores the host as callback or throws. initData then copies mode, the timestamps and the
 * negative-button flag from the arguments, calls the setupBinding hook for subclasses, and wires
 * the negative button. getStartTimeMillis gives subclasses a lower bound taken from startTimestamp
 * or from a fixed fallback date.
 */
package com.jalrevo.lib.ui.picker.picker.date

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.jalrevo.lib.live.BaseBindingFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.jalrevo.lib.ui.databinding.LibUiDialogPickerContainerBinding
import java.util.Calendar
import util.CalendarUtils

open class BaseDatePickerFragment : BaseBindingFragment<BaseViewModel, LibUiDialogPickerContainerBinding>() {

    companion object {
        /**
         * Equals the value Bundle.getInt returns for a missing "mode" key, so initData yields this
         * mode when arguments exist but carry no mode.
         */
        const val MODE_NONE = 0
    }

    /**
     * Defaults to day mode, but initData overwrites it whenever arguments are present.
     */
    var mode = DatePickerFragment.MODE_DAY
    var showNegativeAction = true

    var startTimestamp: Long? = null
    var selectedTimestamp: Long? = null
    var endTimestamp: Long? = null
    var callback: DatePickerCallback? = null

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    final override fun inflateBinding(container: ViewGroup?): LibUiDialogPickerContainerBinding {
        return LibUiDialogPickerContainerBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to 1 January 1790 (Calendar months start at 0) when startTimestamp is null. In
     * both cases the calendar goes through CalendarUtils.setStartOfDay before its millis are
     * returned.
     */
    protected fun getStartTimeMillis(): Long {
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
        arguments?.let {
            mode = it.getInt("mode")
            // -1 is the missing-key default and maps to null, so an absent key and a stored -1
            // both leave the timestamp unset.
            startTimestamp = it.getLong("startTimestamp", -1L).takeIf { v -> v != -1L }
            selectedTimestamp = it.getLong("selectedTimestamp", -1L).takeIf { v -> v != -1L }
            endTimestamp = it.getLong("endTimestamp", -1L).takeIf { v -> v != -1L }
            // getBoolean defaults to false, so when arguments exist without this flag the negative
            // button is hidden, unlike the field's default of true.
            showNegativeAction = it.getBoolean("showNegativeAction")
        }
        // Runs after the arguments are copied, so subclasses see the final mode and timestamps.
        setupBinding(binding)
        binding.lyButton.tvNegative.setOnClickListener(View.OnClickListener {

        })
        binding.lyButton.tvNegative.visibility = if (!showNegativeAction) View.GONE else View.VISIBLE
        // Replaces the listener set just above on the same view. It dismisses only while callback
        // is non-null, which onAttach ensures once attached, and it does not call positiveAction.
        binding.lyButton.tvNegative.setOnClickListener(View.OnClickListener {
                callback?.let { dismiss() }

        })
    }

    /**
     * Hook for subclasses to fill the container binding; empty by default.
     */
    protected open fun setupBinding(binding: LibUiDialogPickerContainerBinding) {}

    /**
     * Being final, subclasses cannot replace this check. Attaching to a context that is not a
     * DatePickerCallback throws RuntimeException after super.onAttach has run.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = if (context is DatePickerCallback) {
            context
        } else {
            throw RuntimeException("$context must implement DatePickerCallback")
        }
    }

    /**
     * Receives the chosen start and an optional end.
     */
    interface DatePickerCallback {
        fun positiveAction(startTimestamp: Long, endTimestamp: Long?)
    }
}
