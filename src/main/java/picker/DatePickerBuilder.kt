/*
 * Collects date picker settings through a DSL block and copies each one unchanged into a new
 * DatePickerDialog in build. The dialog is not shown, and no value is checked for range or
 * consistency here.
 */
package picker

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class DatePickerBuilder(val context: Context) {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * 使用 DSL 方式创建并构建对话框
         */
        fun AppCompatActivity.xDatePicker(
            block: DatePickerBuilder.() -> Unit
        ): DatePickerDialog {
            val builder = DatePickerBuilder(this)
            builder.block()
            val dialog = builder.build()
            return dialog
        }

        /**
         * 使用 DSL 方式创建并构建对话框
         */
        fun Fragment.xDatePicker(
            block: DatePickerBuilder.() -> Unit
        ): DatePickerDialog {
            val builder = DatePickerBuilder(requireContext())
            builder.block()
            val dialog = builder.build()
            return dialog
        }
    }

    var title:  String? = null

    /**
     * Defaults to 1, while a dialog built directly starts at 0. The dialog checks only for 3,
     * which turns on time-only mode.
     */
    var type: Int = 1

    /**
     * Dates are epoch milliseconds. The dialog uses minDate only when maxDate is also set.
     */
    var minDate: Long? = null

    var selectedDate: Long? = null

    var maxDate: Long? = null

    var listener: DateCallback? = null

    fun build(): DatePickerDialog {
        val dialog = DatePickerDialog(context)
        dialog.title = title
        dialog.type = type
        dialog.minDate = minDate
        dialog.selectedDate = selectedDate
        dialog.maxDate = maxDate
        dialog.listener = listener
        return dialog
    }
}
