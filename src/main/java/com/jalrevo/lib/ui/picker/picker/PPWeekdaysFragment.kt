/*
 * Fragment with a single-wheel picker of weekday labels and a hint that names the chosen day.
 * createViewBinding binds the layout by hand. initData fills the wheel from the Weekday entries,
 * moves it to selectedIndex, and keeps selectedIndex and the hint in step with the wheel.
 * getInstance hands creation to WeekdaysPickerFactory.
 */
package com.jalrevo.lib.ui.picker.picker

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.jalrevo.lib.live.BaseBindingFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.jalrevo.lib.ui.databinding.LibUiLayoutSelectDateWeekdaysBinding
import picker.Weekday
import picker.WeekdaysPickerFactory
import app.theme.UiLayoutIds
import app.resources7.ViewIds

open class PPWeekdaysFragment : BaseBindingFragment<BaseViewModel, LibUiLayoutSelectDateWeekdaysBinding>() {

    /**
     * 星期选择回调
     */
    var weekdayCallback: ((Int) -> Unit)? = null
    /**
     * Wheel position, used as an index into Weekday.entries; set it before initData, because an
     * index outside the entries makes the label lookup there throw.
     */
    var selectedIndex: Int = 0

    final override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    final override fun createViewBinding(container: ViewGroup?): LibUiLayoutSelectDateWeekdaysBinding? {
        val view = layoutInflater.inflate(UiLayoutIds.lib_ui_layout_select_date_weekdays, null, false)
        // id tracks the lookup in progress, so a failure reports the first missing view.
        var id = ViewIds.tv_hint
        val tvHint = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvHint != null) {
            id = ViewIds.tv_positive
            val tvPositive = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvPositive != null) {
                id = ViewIds.v_picker
                val vPicker = ViewBindings.findChildViewById<PickerView>(view, id)
                if (vPicker != null) {
                    return LibUiLayoutSelectDateWeekdaysBinding(view as ConstraintLayout, tvHint, tvPositive, vPicker)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    final override fun initData(bundle: Bundle?) {
        getBinding().apply {

            // Labels follow Weekday declaration order, so a wheel index maps straight to an entry.
            val weekdayLabels = Weekday.entries.map { it.label }
            // Supplies only the one-wheel data source.
            vPicker.setDataSources({ weekdayLabels })

            val selectedLabel = weekdayLabels[selectedIndex]
            tvHint.text = "Auto top-up will be done every $selectedLabel"

            vPicker.oneWheelView.currentItem = selectedIndex

            // Each selection writes selectedIndex, so after the user scrolls it holds the last
            // wheel choice.
            vPicker.oneWheelView.setOnItemSelectedListener{
                selectedIndex = it
                val label = weekdayLabels[it]
                tvHint.text = "Auto top-up will be done every $label"
            }
        }

    }

    companion object {
        @JvmStatic
        fun getInstance(weekdayCallback: ((Int) -> Unit)? = null): PPWeekdaysFragment =
            WeekdaysPickerFactory.getInstance(weekdayCallback)
    }
}
