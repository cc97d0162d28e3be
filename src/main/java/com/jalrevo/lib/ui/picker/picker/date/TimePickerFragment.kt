/*
 * Shows a dialog fragment that places a time picker layout in the shared picker container and
 * reports the picked time on confirm. showFragment builds the instance and copies the start time,
 * the negative-button flag and the callback into plain fields before calling show. initData reads
 * those fields when the view is built. They are not kept in the fragment arguments.
 */
package com.jalrevo.lib.ui.picker.picker.date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.jalrevo.lib.live.BaseBindingFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.jalrevo.lib.ui.databinding.LibUiDialogPickerContainerBinding
import com.jalrevo.lib.ui.databinding.LibUiLayoutPickerTimeBinding

open class TimePickerFragment : BaseBindingFragment<BaseViewModel, LibUiDialogPickerContainerBinding>() {
    companion object {
        /**
         * With a null fragmentManager the fragment is built but never shown. showNegative defaults
         * to true here, while the field defaults to false.
         */
        fun showFragment(
            fragmentManager: FragmentManager?,
            time: Long?,
            min: Long? = null,
            showNegative: Boolean = true,
            onConfirm: ((seconds: Long, minutes: Long) -> Unit)? = null,
        ) {
            TimePickerFragment().apply {
                timeMillis = time
                minTime = min
                this.showNegative = showNegative
                this.onConfirm = onConfirm
            }.apply { fragmentManager?.let { show(it, "TimePickerFragment") } }
        }
    }

    var timeMillis: Long? = null
    var showNegative = false

    var minTime: Long? = null

    var onConfirm: ((seconds: Long, minutes: Long) -> Unit)? = null
    override fun getViewModelClass() = BaseViewModel::class.java

    override fun inflateBinding(
        parent: ViewGroup?,
    ) = LibUiDialogPickerContainerBinding.inflate(layoutInflater)

    lateinit var pickerBinding: LibUiLayoutPickerTimeBinding

    override fun initData(savedInstanceState: Bundle?) {
        binding.apply {
            pickerBinding =
                LibUiLayoutPickerTimeBinding.inflate(LayoutInflater.from(context), null, false)
            flContainer.addView(pickerBinding.root)
            // The calendar is set before updatePickers so that the picker shows the given time; a
            // null time skips both calls.
            timeMillis?.also {
                pickerBinding.secondPicker.calendar.timeInMillis = it
                pickerBinding.secondPicker.updatePickers()
            }
            lyButton.tvNegative.visibility = if (showNegative) View.VISIBLE else View.GONE
            lyButton.tvNegative.setOnClickListener {
                dialog?.dismiss()
            }
            lyButton.tvPositive.setOnClickListener {
                // The picked value is written back to timeMillis, then passed to the callback as
                // its first argument, with 0 as the second.
                timeMillis = pickerBinding.secondPicker.selectedTimeMillis
                onConfirm?.invoke(timeMillis!!, 0)
                dialog?.dismiss()
            }
        }
    }
}
