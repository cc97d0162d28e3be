/*
 * Builds a RangeDatePickerFragment by assigning its settings and three callbacks straight to its
 * properties, with no arguments Bundle.
 */
package app.datepicker

import com.jalrevo.lib.ui.picker.picker.date.RangeDatePickerFragment

object RangeDatePickerFactory {

    fun getInstance(
        // mode
        mode: Int,
        // start timestamp
        startTimestamp: Long?,
        // selected start timestamp
        selectedStartTimestamp: Long?,
        // 可选的start Timestamp
        customStartTimestamp: Long?,
        // 可选的结束start Timestamp
        selectedEndTimestamp: Long?,
        // 可选的结束timestamp
        endTimestamp: Long?,
        // 最大跨天数
        maxRange: Int,
        // 是否显示取消按钮
        showNegativeAction: Boolean,
        // 时间选中回调
        callback: ((Long?, Long?) -> Unit)? = null,
        // 取消回调
        onCancel: (() -> Unit)? = null,
        // 范围选中回调 (start, end, allowed days), e.g. DateRangeValidator
        onRangeSelected: ((Long, Long?, Int) -> Unit)? = null,
        // 是否做月和日的替换
        monthDayExchange: Boolean? = false
    ): RangeDatePickerFragment {
        val fragment = RangeDatePickerFragment().apply {
            this.mode = mode
            // The names cross over here: the caller's startTimestamp becomes the fragment's
            // selectedTimestamp, and customStartTimestamp becomes its startTimestamp.
            this.selectedTimestamp = startTimestamp
            this.startTimestamp = customStartTimestamp
            this.endTimestamp = endTimestamp
            // maxRange goes through with no check here, so a zero or negative value reaches the
            // fragment as given.
            this.maxRange = maxRange
            this.showNegativeAction = showNegativeAction
            this.monthDayExchange = monthDayExchange
            this.onSelected = callback
            this.onCancel = onCancel
            // onRangeSelected takes a non-null start, an optional end and an Int, the shape the
            // parameter note says DateRangeValidator fits.
            this.onRangeSelected = onRangeSelected
        }
        return fragment
    }
}
