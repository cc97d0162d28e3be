/*
 * Shows a full-width, centered management fee dialog that the user can cancel; its borrow-now,
 * try-again and close views each just dismiss it. Each view is looked up with a safe call, so a
 * view missing from the layout simply gets no listener.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.view.setDebouncedClickListener

class CLManagementFeeDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance() = CLManagementFeeDialogFragment()
    }

    /**
     * Inflates the fee layout into the given dialog, sets the display flags before wiring the
     * views, and returns that same dialog.
     */
    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val rootView =
            ScreenHelpers.inflateContentView(LayoutInflater.from(context), LayoutIds.cs_management_fee_dialog, null, "inflate(...)", baseDialog)

        matchWidth = true
        wrapHeight = false
        cancelable = true
        gravity = Gravity.CENTER
        rootView?.findViewById<RoundedTextView>(ViewIds.rtvBorrowNow)?.let {
            setDebouncedClickListener({
                dismiss()
            }, it)
        }
        rootView?.findViewById<TextView>(ViewIds.tvTryAgain)?.let {
            setDebouncedClickListener({
                dismiss()
            }, it)
        }
        rootView?.findViewById<ImageView>(ViewIds.ivClose)?.let {
            setDebouncedClickListener({
                dismiss()
            }, it)
        }

        return baseDialog
    }
}
