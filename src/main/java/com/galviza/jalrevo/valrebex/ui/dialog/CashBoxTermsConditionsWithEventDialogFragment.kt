/*
 * Shows a bottom-anchored terms-and-conditions dialog like the cash box one, but without a view
 * model or arguments. createDialog inflates its own layout and styles the terms text with a
 * clickable span. It wires close, cancel and agree to TermsEventClickListener with indices 0, 1
 * and 2.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.valrebex.dialog.TermsEventClickListener
import app.betting.callbacks.ActionClickableSpan
import app.resources9.StyleIds
import app.util.TextHighlightUtils as RegularUtil

class CashBoxTermsConditionsWithEventDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance() = CashBoxTermsConditionsWithEventDialogFragment()
    }

    /**
     * Defaults to a no-op, so it can be invoked without a null check; a host may replace it before
     * showing the dialog.
     */
    var initCallback: () -> Unit = {}

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context), LayoutIds.mm_other_terms_conditions_dialog_fragment, null,
            "inflate(...)", baseDialog
        )

        matchWidth = true
        wrapHeight = false
        cancelable = true
        windowAnimations = StyleIds.dialog_bottom_in_out
        gravity = Gravity.BOTTOM

        val layoutRoot = view.findViewById<View>(ViewIds.layoutRoot)
        val ivClose = view.findViewById<View>(ViewIds.ivClose)
        val tvContent = view.findViewById<TextView>(ViewIds.tvContent)
        val rtvCancel = view.findViewById<View>(ViewIds.rtvCancel)
        val rtvAgree = view.findViewById<View>(ViewIds.rtvAgree)


        // Span index 4 tells this dialog's link apart from the cash box variant's index 3.
        RegularUtil.richText(
            tvContent, tvContent.text.toString(), getString(StringIds.mm_terms_and_conditions),
            ActionClickableSpan(this, 4)
        )

        // All three buttons share one listener class, and only the index tells them apart.
        ivClose.setOnClickListener(TermsEventClickListener(this, 0))

        rtvCancel.setOnClickListener(TermsEventClickListener(this, 1))

        rtvAgree.setOnClickListener(TermsEventClickListener(this, 2))


        return baseDialog
    }
}
