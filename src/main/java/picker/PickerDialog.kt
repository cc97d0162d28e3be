/*
 * Shows a one-wheel picker dialog and reports the chosen position through onPicked. bindViews
 * reads items and selectedIndex while building the wheel, so callers here assign both before
 * show(). The positive button hides the dialog and then passes the wheel's current position to
 * onPicked.
 */
package picker

import android.content.Context
import android.view.LayoutInflater
import com.jalrevo.lib.ui.databinding.LibUiDialogPickerContainerBinding
import com.jalrevo.lib.ui.databinding.LibUiLayoutPickerBinding
import com.jalrevo.lib.ui.picker.picker.PickerView
import com.jalrevo.lib.ui.picker.picker.interfac.IPickerItem
import app.theme.UiLayoutIds

class PickerDialog(
    context: Context,
    val onPicked: (Int) -> Unit
) : BasePickerDialog(context) {

    /**
     * Set only in bindViews; reading it earlier throws because it is lateinit.
     */
    lateinit var pickerBinding: LibUiLayoutPickerBinding

    var selectedIndex = 0
    var items: ArrayList<out IPickerItem>? = null

    override fun bindViews(binding: LibUiDialogPickerContainerBinding) {
        val b = binding
        super.setupView(b)

        // The layout's root must be a PickerView, since the cast below and both binding arguments
        // use that same view.
        val view = LayoutInflater.from(getContext()).inflate(UiLayoutIds.lib_ui_layout_picker, null, false)
            ?: throw NullPointerException("rootView")
        val pickerView = view as PickerView

        pickerBinding = LibUiLayoutPickerBinding(
            pickerView,
            pickerView,
        )

        b.flContainer.addView(pickerView)

        val cb: () -> Unit = {
            onPicked(pickerBinding.secondPicker.oneWheelView.currentItem)
        }

        b.lyButton.tvPositive.setOnClickListener {
            // The dialog is hidden before the callback runs, so the callback can open another
            // dialog.
            hide()
            cb()
        }

        //wheels
        run {
            // Null items give an empty wheel. Names keep their order, so a wheel position equals
            // an index in items.
            val opt = items?.mapTo(ArrayList()) { it.itemName } ?: arrayListOf()
            pickerBinding.secondPicker.applyDataSources({ opt })
            pickerBinding.secondPicker.oneWheelView.currentItem = this@PickerDialog.selectedIndex
        }

        b.lyButton.tvPositive.setOnClickListener {
            hide()
            cb()
        }
    }

    override fun inflateBinding(): LibUiDialogPickerContainerBinding {
        return LibUiDialogPickerContainerBinding.inflate(layoutInflater)
    }
}
