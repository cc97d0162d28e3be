/*
 * Shows a bottom sheet, with cancelable turned off, holding a wheel of the states list and a line
 * describing taxAmount. When Confirm is tapped, it passes the state at the wheel's selection to
 * listener, while Cancel only dismisses. createDialog reads states and taxAmount once, so the
 * caller must set them before the dialog is built.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import app.valrebex.ui.StatePickAdapter
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog3.SafeDialog
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp
import app.resources.ColorRes2
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.resources9.StyleIds
import app.util.TextHighlightUtils
import android.text.style.ClickableSpan

class PickStateDialogFragment : BaseDialogFragment() {

    var listener: OnAreaSelectedListener? = null

    var states: List<GetBeforeOrderResp.StateInfo>? = null

    var taxAmount: String? = null

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(LayoutInflater.from(context), LayoutIds.mm_pick_state_dialog_fragment, null, "inflate(...)", baseDialog)
        matchWidth = true
        wrapHeight = false
        cancelable = false
        windowAnimations = StyleIds.dialog_bottom_in_out
        gravity = Gravity.BOTTOM
        val tvTaxAmountDesc = view.findViewById<TextView>(ViewIds.tvTaxAmountDesc)

        // taxAmount both fills the placeholder of the string resource and is the text that gets
        // highlighted. It is given a click span whose onClick is empty.
        TextHighlightUtils.richText(tvTaxAmountDesc, resources.getString(StringIds.mm_tax_amount_desc, taxAmount), taxAmount, object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        })
        val selectAreaWheelView = view.findViewById<WheelView<GetBeforeOrderResp.StateInfo>>(ViewIds.areaWv)

        // The adapter is handed the fragment's context before the wheel uses it.
        selectAreaWheelView.setWheelAdapter(StatePickAdapter().apply {
            this.context = requireContext()
        })
        selectAreaWheelView.setWheelSize(5)
        selectAreaWheelView.setWheelData(states)
        selectAreaWheelView.setStyle(WheelView.WheelViewStyle().apply {
            backgroundColor = 0
            textColor = ContextCompat.getColor(requireContext(), ColorRes2.mm_color_9ca2aa)
            selectedTextColor = ContextCompat.getColor(requireContext(), ColorRes2.mm_color_202046)
            textSize = 16
            selectedTextSize = 22
        })
        selectAreaWheelView.setOnWheelItemClickListener { position, _ ->
            states?.get(position)?.let { state ->
            }
        }

        view.findViewById<View>(ViewIds.tvCancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(ViewIds.tvConfirm).setOnClickListener {
            // The dialog is dismissed first. The state at the wheel's current selection is then
            // looked up in states and reported, and nothing is reported when states is null.
            dismiss()
            states?.get(selectAreaWheelView.selection)?.let {
                listener?.onAreaSelected(it)
            }
        }
        return baseDialog
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    interface OnAreaSelectedListener {
        /**
         * Receives the StateInfo entry from states that sat under the wheel when Confirm was
         * tapped.
         */
        fun onAreaSelected(area: GetBeforeOrderResp.StateInfo)
    }
}
