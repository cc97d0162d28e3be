/*
 * Collects settings for a MultiDatePickerDialog and turns them into one through build. The two
 * xMultiDatePicker extensions create the builder from an activity or a fragment, run the caller's
 * block on it and return the built dialog. Mode, the two listeners and data go through the
 * dialog's constructor, and the other settings are copied onto the dialog after construction.
 */
package app.datepicker

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bridge.picker.DateRangeValidator
import app.bridge.picker.PickerSelectionCallback

class MultiDatePickerBuilder(
    val context: Context,
    val fragmentActivity: FragmentActivity,
) {

    /**
     * The default interface style is mode 1
     */
    var mode = 1

    var title: String? = null
    var startTimestamp: Long? = null
    var endTimestamp: Long? = null
    var maxCount = Int.MAX_VALUE
    var defaultNegative: Boolean? = false
    var showNegativeAction: Boolean = false

    var startListener: PickerSelectionCallback? = null
    /**
     * date Range Validator
     */
    var endListener: DateRangeValidator? = null

    val data = ArrayList<Any>()

    /**
     * build only creates and configures the dialog, and nothing here shows it, so the caller must
     * do that.
     */
    fun build(): MultiDatePickerDialog {
        return MultiDatePickerDialog(context, fragmentActivity, mode, startListener, endListener, data).apply {
            this.title = this@MultiDatePickerBuilder.title
            this.startTimestamp = this@MultiDatePickerBuilder.startTimestamp
            this.endTimestamp = this@MultiDatePickerBuilder.endTimestamp
            this.maxCount = this@MultiDatePickerBuilder.maxCount
            this.showNegativeAction = this@MultiDatePickerBuilder.showNegativeAction
            this.defaultNegative = this@MultiDatePickerBuilder.defaultNegative
        }
    }

    companion object {
        const val DEFAULT_MODE = 0

        fun AppCompatActivity.xMultiDatePicker(block: MultiDatePickerBuilder.() -> Unit) =
            MultiDatePickerBuilder(this, this).apply {
                block()
            }.build()

        fun Fragment.xMultiDatePicker(block: MultiDatePickerBuilder.() -> Unit) =
            activity?.let {
                MultiDatePickerBuilder(requireContext(), it).apply {
                    block()
                }.build()
            }
    }
}
