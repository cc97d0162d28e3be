/*
 * Creates a TimePickerFragment from timeMillis, minTime, the cancel flag and the confirm callback,
 * all set straight as properties. The arguments Bundle stays empty.
 */
package app.datepicker

import android.os.Bundle
import com.jalrevo.lib.ui.picker.picker.date.TimePickerFragment

object TimePickerFactory {

    fun getInstance(
        // mode
        mode: Int,
        // start timestamp
        startTimestamp: Long?,
        minTime: Long?,
        timeMillis: Long?,
        // 可选的结束timestamp
        endTimestamp: Long?,
        // 是否显示取消按钮
        showNegativeAction: Boolean = false,
        // 时间选中回调
        onSelected: ((Long?, Long?) -> Unit)? = null,
    ): TimePickerFragment {
        val factory = TimePickerFragment().apply {
            val bundle = Bundle()
            this.timeMillis = timeMillis
            // minTime is also the time TimePickerClickListener resets the wheels to in mode 0.
            this.minTime = minTime
            this.showNegative = showNegativeAction
            this.onConfirm = onSelected
            arguments = bundle
        }
        return factory
    }
}
