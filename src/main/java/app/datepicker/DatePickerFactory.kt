/*
 * Builds a DatePickerFragment by assigning the mode, the timestamps, the cancel flag and both
 * callbacks straight to its properties. The Bundle it attaches as arguments is left empty.
 */
package app.datepicker

import android.os.Bundle
import com.jalrevo.lib.ui.picker.picker.date.DatePickerFragment

object DatePickerFactory {

    fun getInstance(
        // mode
        mode: Int,
        // start timestamp
        startTimestamp: Long?,
        // selected timestamp
        selectedTimestamp: Long?,
        // 可选的结束timestamp
        endTimestamp: Long? = null,
        // 是否显示取消按钮
        showNegativeAction: Boolean = false,
        // 时间选中回调
        onSelected: ((Long?, Long?) -> Unit)? = null,
        // 取消回调
        onCancel: (() -> Unit)? = null
    ): DatePickerFragment {
        val factory = DatePickerFragment().apply {
            val bundle = Bundle()
            // A null timestamp is assigned here as null, whereas the Bundle-based factory leaves
            // the key out; onSelected and onCancel are kept as references.
            this.mode = mode
            this.startTimestamp = startTimestamp
            this.selectedTimestamp = selectedTimestamp
            this.endTimestamp = endTimestamp
            this.showNegativeAction = showNegativeAction
            this.onSelected = onSelected
            this.onCancel = onCancel
            arguments = bundle
        }
        return factory
    }
}
