/*
 * Shows a date picker, or a start and end range, inside the shared picker container and reports
 * the choice through onSelected. setupBinding inflates the date layout, configures it from mode,
 * endTimestamp and selectedTimestamp, and replaces the positive button's click handler. That
 * handler turns the picker state into a start and an optional end and passes them to
 * positiveAction, which subclasses can override.
 */
package com.jalrevo.lib.ui.picker.picker.date

import android.view.LayoutInflater
import com.galviza.jalrevo.core.base.BaseViewModel
import com.jalrevo.lib.ui.databinding.LibUiDialogPickerContainerBinding
import com.jalrevo.lib.ui.databinding.LibUiLayoutPickerDateBinding

open class XDatePickerFragment :
    BaseDatePickerFragment(), BaseDatePickerFragment.DatePickerCallback {
    companion object {}

    override fun getViewModelClass() = BaseViewModel::class.java
    lateinit var pickerBinding: LibUiLayoutPickerDateBinding
    var onSelected: ((Long?, Long?) -> Unit)? = null

    override fun setupBinding(binding: LibUiDialogPickerContainerBinding) {
        // create the picker
        pickerBinding = LibUiLayoutPickerDateBinding.inflate(LayoutInflater.from(context))
        binding.flContainer.addView(pickerBinding.secondPicker)
        // Mode 3 allows picking the start and moving backward, and in this mode the confirm
        // handler reports one time with no end.
        if (mode == 3) {
            pickerBinding.secondPicker.apply {
                canSelectStartTime = true
                setOnlyForward(false)
            }
        }
        // Min and max are set only when an end timestamp exists, with getStartTimeMillis() as the
        // lower bound.
        endTimestamp?.let {
            pickerBinding.secondPicker.setMinMaxDateMillis(
                getStartTimeMillis(),
                it
            )
        }
        selectedTimestamp?.let {
            pickerBinding.secondPicker.setCurrentDate(it)
        }
        // adjust click listener
        binding.lyButton.tvPositive.setOnClickListener {
            val endTimestamp =
                if (mode == 3)
                    null
                else
                    pickerBinding.secondPicker.timeRangeSecond
            // Without a range start, the single selected time is used.
            val startTimestamp =
                pickerBinding.secondPicker.timeRangeFirst ?: pickerBinding.secondPicker.selectedTimeMillis
            // The start is cut to whole seconds, so 12345 ms becomes 12000, while the end is
            // passed on unchanged.
            positiveAction(
                if (mode == 3)
                    pickerBinding.secondPicker.selectedTimeMillis / 1000 * 1000
                else
                    startTimestamp / 1000 * 1000,
                endTimestamp
            )
        }
        if (mode == 3) {
            pickerBinding.secondPicker.apply {
                canSelectStartTime = true
                setOnlyForward(false)
            }
        }
        endTimestamp?.let {
            pickerBinding.secondPicker.setMinMaxDateMillis(
                getStartTimeMillis(),
                it
            )
        }
        selectedTimestamp?.let {
            pickerBinding.secondPicker.setCurrentDate(it)
        }
    }

    /**
     * Hands the start and the optional end to onSelected. Subclasses may override it.
     */
    override fun positiveAction(start: Long, end: Long?) {
        onSelected?.invoke(start, end)
    }
}
