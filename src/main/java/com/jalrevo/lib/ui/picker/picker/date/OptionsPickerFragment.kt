/*
 * Single-wheel options picker page: it fills vOptionsPicker with the string form of each entry in
 * options. On confirm it hands the wheel's current index to onSelected and then dismisses.
 * options, onSelected and showNegativeAction are read only in initData, so they must be set before
 * it runs.
 */
package com.jalrevo.lib.ui.picker.picker.date

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.datepicker.OptionsPickerClickListener
import com.jalrevo.lib.live.BaseBindingFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.jalrevo.lib.ui.databinding.LibUiLayoutPickerOptionsBinding

open class OptionsPickerFragment : BaseBindingFragment<BaseViewModel, LibUiLayoutPickerOptionsBinding>() {
    companion object {
        const val SELECTION_NONE = 0 // 无选择
    }

    /**
     * In this class the second argument is always SELECTION_NONE.
     */
    var onSelected: ((selectedPosition: Int, selectedIndex: Int) -> Unit)? = null
    var showNegativeAction: Boolean = false
    var options: List<Any?> = ArrayList()
    private var selectedPosition = 0
    private var selectedIndex = 0


    final override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    final override fun inflateBinding(container: ViewGroup?): LibUiLayoutPickerOptionsBinding {
        return LibUiLayoutPickerOptionsBinding.inflate(layoutInflater)
    }

    final override fun initData(bundle: Bundle?) {
        // Records the latest scrolled position in selectedPosition; the confirm button reads the
        // wheel directly instead.
        binding.vOptionsPicker.setOnItemSelectedListener { _, position, _ ->
            selectedPosition = position
        }
        // An empty list skips setDataSources, so the wheel gets no new data.
        if (options.isNotEmpty()) {
            // Items go through toString, so a null entry shows as the text "null".
            binding.vOptionsPicker.setDataSources({ options.map { item -> item.toString() } })
        }

        binding.tvNegative.isVisible = showNegativeAction
        binding.tvNegative.setOnClickListener(object :
            OptionsPickerClickListener() {
            override fun doClick(v: View?) {
                // Cancel only dismisses; onSelected is not called.
                dismiss()
            }
        })

        binding.tvPositive.setOnClickListener(object :
            OptionsPickerClickListener() {
            override fun doClick(v: View?) {
                onSelected?.invoke(binding.vOptionsPicker.oneWheelView.getCurrentItem(), SELECTION_NONE)
                dismiss()
            }
        })
    }
}
