/*
 * Creates an OptionsPickerFragment, assigning the options list, the cancel flag and the selection
 * callback straight to its properties. The arguments Bundle it gets is empty.
 */
package app.datepicker

import android.os.Bundle
import com.jalrevo.lib.ui.picker.picker.date.OptionsPickerFragment
import com.jalrevo.lib.ui.picker.wheel.interfaces.IPickerViewData

object OptionsPickerFactory {

    fun getInstance(
        // 需要显示的选项内容
        data: List<IPickerViewData>,
        // 是否显示取消按钮
        showNegativeAction: Boolean = false,
        // 时间选中回调
        onSelected: ((Int?, Int?) -> Unit)? = null
    ): OptionsPickerFragment {
        val factory = OptionsPickerFragment().apply {
            val bundle = Bundle()
            this.options = data
            this.showNegativeAction = showNegativeAction
            // onSelected reports a selection as two nullable Ints.
            this.onSelected = onSelected
            arguments = bundle
        }
        return factory
    }
}
