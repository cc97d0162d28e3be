/*
 * Shows a full-width, centered, non-cancelable success dialog with a close icon and a confirm
 * button. Both views are looked up as nullable and get a listener only when the layout contains
 * them. The two listeners share one class, with index 0 for close and 1 for confirm. Callers can
 * only set the post-close action through setDialogClosedClick, because closedClick has a private
 * setter.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import app.valrebex.dialog.TurnOnAutoSaveSuccessClickListener
import app.resources.LayoutIds
import app.resources.ViewIds

class TurnOnAutoSaveSuccessDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance() = TurnOnAutoSaveSuccessDialogFragment()
    }

    /** Runs after the close icon has dismissed the dialog; null runs nothing. */
    var closedClick: (() -> Unit)? = null
        private set

    /**
     * Each call replaces the previously stored action; there is no way to clear it back to null
     * from outside.
     */
    fun setDialogClosedClick(click: () -> Unit) {
        closedClick = click
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {

        val view: View = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context),
            LayoutIds.mm_cash_box_turn_on_auto_save_success_dialog_fragment,
            null,
            "inflate(...)",
            baseDialog
        )

        // layout attributes
        matchWidth = true
        wrapHeight = false
        gravity = Gravity.CENTER
        cancelable = false

        // views
        val close: ImageView? = view.findViewById(ViewIds.ivClose)

        // actions
        close?.setOnClickListener(
            TurnOnAutoSaveSuccessClickListener(this, 0)
        )

        // Confirm is also optional: if rtvConfirm is missing, the safe call leaves the dialog with
        // no confirm action.
        val confirm: PpButton? = view.findViewById(ViewIds.rtvConfirm)
        confirm?.setOnClickListener(
            TurnOnAutoSaveSuccessClickListener(this, 1)
        )

        return baseDialog
    }
}
