/*
 * Creates a BaseDatePickerFragment whose arguments Bundle carries the mode, the timestamps that
 * are present and the cancel-button flag. Nothing else is set on the fragment.
 */
package app.datepicker

import android.os.Bundle
import com.jalrevo.lib.ui.picker.picker.date.BaseDatePickerFragment

object BasePickerFactory {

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
        callback: ((Long?, Long?) -> Unit)? = null
    ): BaseDatePickerFragment {
        val factory = BaseDatePickerFragment().apply {
            arguments = Bundle().apply {
                putInt("mode", mode)
                // A null timestamp is left out of the Bundle, so the fragment finds that key
                // absent rather than holding a stored value.
                startTimestamp?.let {
                    putLong("startTimestamp", startTimestamp)
                }
                selectedTimestamp?.let {
                    putLong("selectedTimestamp", selectedTimestamp)
                }
                endTimestamp?.let {
                    putLong("endTimestamp", endTimestamp)
                }
                putBoolean("showNegativeAction", showNegativeAction)
            }
        }
        return factory
    }
}
