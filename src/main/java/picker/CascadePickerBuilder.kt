/*
 * Collects cascade picker settings through a DSL block and copies them into a new
 * CascadePickerDialog in build. The xCascadePicker extensions take their context from an Activity
 * or a Fragment, apply the block to a fresh builder, and return the built dialog without showing
 * it.
 */
package picker

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.calendar2.CalendarDrawLambda
import com.jalrevo.lib.ui.picker.wheel.interfaces.IPickerViewData

class CascadePickerBuilder(val context: Context) {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * 使用 DSL 方式创建并构建对话框
         */
        fun AppCompatActivity.xCascadePicker(
            block: CascadePickerBuilder.() -> Unit
        ): CascadePickerDialog {
            val builder = CascadePickerBuilder(this)
            builder.block()
            val dialog = builder.build()
            return dialog
        }

        /**
         * 使用 DSL 方式创建并构建对话框
         */
        fun Fragment.xCascadePicker(
            block: CascadePickerBuilder.() -> Unit
        ): CascadePickerDialog {
            // requireContext throws if the Fragment is not attached, so this extension must be
            // called while it is attached.
            val builder = CascadePickerBuilder(requireContext())
            builder.block()
            val dialog = builder.build()
            return dialog
        }
    }

    var title: String? = null

    var items: List<IPickerViewData>? = null

    /**
     * Defaults to 0, so the first item is preselected unless the block sets another index.
     */
    var selectedIndex: Int = DEFAULT_VALUE

    var listener: CalendarDrawLambda? = null

    fun build(): CascadePickerDialog {
        val dialog = CascadePickerDialog(context)
        dialog.title = title
        dialog.items = items
        dialog.listener = listener
        val selected = selectedIndex.let {
            this.selectedIndex = it
            this.selectedIndex
        }
        dialog.selectedIndex = selected

        // The dialog's pickerBinding stays null until its bindViews runs, so this call only has an
        // effect when the views are already bound.
        dialog.pickerBinding?.let {
            it.secondPicker.setOneCurrentItem(selected)
        }

        return dialog
    }
}
