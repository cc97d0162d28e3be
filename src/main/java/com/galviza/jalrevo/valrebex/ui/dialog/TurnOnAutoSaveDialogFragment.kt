/*
 * Builds a centered, non-cancelable dialog that asks the user to turn on auto save. It shows an
 * agreement text with a clickable span and has cancel and turn-on buttons. newInstance stores the
 * agreement URL in the fragment arguments under "agreement_url", and createDialog reads it back
 * from there. A fragment built without newInstance therefore hands a null URL to the span. Both
 * buttons use the same listener class, told apart by index 0 or 1.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import app.valrebex.dialog.AgreementClickableSpan
import app.valrebex.dialog.TurnOnAutoSaveClickListener
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.util.ValueHolder

class TurnOnAutoSaveDialogFragment : BaseDialogFragment() {

    /**
     * Both callbacks default to empty lambdas, so invoking one that the caller never assigned does
     * nothing.
     */
    var onDismissAction: () -> Unit = {}
    var onConfirmAction: () -> Unit = {}

    companion object {
        /**
         * Keeping the URL in arguments, not in a field, lets it survive when Android recreates the
         * fragment from saved state.
         */
        fun newInstance(agreementUrl: String?) = TurnOnAutoSaveDialogFragment().apply {
            arguments = Bundle().apply { putString("agreement_url", agreementUrl) }
        }
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {

        val view: View = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context),
            LayoutIds.mm_cash_box_turn_on_auto_save_dialog_fragment,
            null,
            "inflate(...)",
            baseDialog
        )

        // layout attributes
        matchWidth = false
        wrapHeight = false
        gravity = Gravity.CENTER
        cancelable = false

        val agreementUrl = arguments?.getString("agreement_url")
        val agreement: TextView = view.findViewById(ViewIds.tvProtocol)

        // views
        val cancel: RoundedTextView = view.findViewById(ViewIds.rtvCancel)
        val turnOn: RoundedTextView = view.findViewById(ViewIds.rtvTurnOn)

        val protocolText = getString(StringIds.mm_cashbox_auto_save_transfer_agreement)
        // The span is attached to the literal English phrase inside the localized protocolText.
        // The phrase has to appear verbatim in that string for the span to have text to cover. The
        // span receives index 1, the possibly null URL and this fragment.
        ValueHolder.defaults.richText(
            agreement,
            protocolText,
            "Automatic Saving Service Agreement",
            AgreementClickableSpan(1, agreementUrl, this),
        )

        // actions
        cancel.setOnClickListener(
            TurnOnAutoSaveClickListener(this, 0)
        )

        // Index 1 marks the turn-on button and index 0 marks cancel; both listeners get this
        // fragment.
        turnOn.setOnClickListener(
            TurnOnAutoSaveClickListener(this, 1)
        )

        return baseDialog
    }
}
