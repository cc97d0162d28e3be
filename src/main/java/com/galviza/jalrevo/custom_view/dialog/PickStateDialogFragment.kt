/*
 * A bottom-anchored picker dialog that lists items in a WheelView. newInstance stores a copy of
 * the items along with the preselected item, listener and title, and createDialog builds the view
 * from them. Confirm reports the item at the wheel's selection to the listener and then dismisses;
 * cancel only dismisses.
 */
package com.galviza.jalrevo.custom_view.dialog

import app.valrebex.ui.WheelPickerAdapter
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog3.SafeDialog
import com.galviza.jalrevo.custom_view.IdResources
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import app.theme.ColorRes2

/**
 * @param <T> item type.
 */
class PickStateDialogFragment<T>: BaseDialogFragment() {

    @JvmField
    var items: MutableList<T>? = null
    @JvmField
    var areaSelectedListener: OnAreaSelectedListener<T>? = null
    @JvmField
    var title: String? = null
    @JvmField
    var selectedItem: T? = null

    /**
     * The layout is inflated with no parent and set as the SafeDialog's content. The window fields
     * set after it take effect in the base onStart.
     */
    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = LayoutInflater.from(context).inflate(Layout2.cv_pick_state_dialog_fragment, null)
        baseDialog.setContentView(view)
        matchWidth = true
        wrapHeight = false
        cancelable = true
        windowAnimations = Style.dialog_bottom_in_out
        gravity = Gravity.BOTTOM

        view.findViewById<TextView>(IdResources.tvTitle).text = title

        val areaWv = view.findViewById<WheelView<T>>(IdResources.areaWv)
        areaWv.apply {
            setWheelAdapter(WheelPickerAdapter(requireContext(), 2, false))
            setWheelSize(5)
            setWheelData(items)
            setStyle(WheelView.WheelViewStyle().apply {
                backgroundColor = 0
                textColor = ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextDisable)
                selectedTextColor = ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextPrimary)
                textSize = 16
                selectedTextSize = 22
            })
            // Clicking an item only records it in selectedItem. The confirm button reads the
            // wheel's selection, not this field.
            setOnWheelItemClickListener(WheelView.OnWheelItemClickListener<T> { _, t ->
                this@PickStateDialogFragment.selectedItem = t
            })

            // set default selected
            if (items?.isNotEmpty() == true) {
                // Items are matched by toString(), so a different object with the same text is
                // still preselected. A null selectedItem matches only a null item, and with no
                // match the wheel keeps its default selection.
                val index = items!!.indexOfFirst { area ->
                    area?.toString() == selectedItem?.toString()
                }
                if (index >= 0) {
                    setSelection(index)
                }
            }
        }
        view.findViewById<View>(IdResources.tvCancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(IdResources.tvConfirm).setOnClickListener {
            // The result is looked up by the wheel's selection index in its own data, not taken
            // from selectedItem.
            areaSelectedListener?.onAreaSelected(
                    areaWv.getWheelData()[areaWv.selection]
            )
            dismiss()
        }
        return baseDialog
    }

    interface OnAreaSelectedListener<T> {
        fun onAreaSelected(t: T?)
    }

    companion object {
        /**
         * The items are copied into a new MutableList. A null list stays null, so the wheel is
         * given null data.
         */
        @JvmStatic
        fun <T> newInstance(listener: OnAreaSelectedListener<T>?, items: List<T>?, selectedItem: T?, title: String?) =
            PickStateDialogFragment<T>().apply {
                this.areaSelectedListener = listener
                this.items = items?.toMutableList()
                this.selectedItem = selectedItem
                this.title = title
            }
    }
}
