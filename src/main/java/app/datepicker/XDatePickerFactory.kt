package app.datepicker

import android.os.Bundle
import com.jalrevo.lib.ui.picker.picker.date.XDatePickerFragment

object XDatePickerFactory {

    /**
     * The values are set as properties and also put in the arguments Bundle, which the fragment
     * reads back over its properties. The fragment receives mode, the three timestamps,
     * showNegativeAction and onSelected.
     */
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
        onSelected: ((Long?, Long?) -> Unit)? = null
    ): XDatePickerFragment {
        val factory = XDatePickerFragment().apply {
            val bundle = Bundle()
            this.mode = mode
            this.startTimestamp = startTimestamp
            this.selectedTimestamp = selectedTimestamp
            this.endTimestamp = endTimestamp
            this.showNegativeAction = showNegativeAction
            this.onSelected = onSelected
            bundle.putInt("mode", mode)
            startTimestamp?.let { bundle.putLong("startTimestamp", it) }
            selectedTimestamp?.let { bundle.putLong("selectedTimestamp", it) }
            endTimestamp?.let { bundle.putLong("endTimestamp", it) }
            bundle.putBoolean("showNegativeAction", showNegativeAction)
            arguments = bundle
        }
        return factory
    }
}
