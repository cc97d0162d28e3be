/*
 * Creates a clickable text span for the verify-account dialog. Action 0 opens the terms and
 * conditions, and any other value opens the privacy policy.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.agreement.LoanAgreementHelper
import app.theme.ColorRes2

class VerifyAccountLinkSpan (val dialog: CLVerifyJalreVoAccountDialog, val action: Int) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        when (action) {
            0 -> LoanAgreementHelper.gotoTermsAndConditions()
            else -> LoanAgreementHelper.gotoPrivacyPolicy()
        }
    }

    /**
     * Every action is drawn in the link color taken from the dialog's context, so the dialog must
     * be attached when the span is drawn.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (action) {
            0 -> ds.color = ContextCompat.getColor(dialog.requireContext(),
                ColorRes2.ppColorLink)
            else -> ds.color = ContextCompat.getColor(dialog.requireContext(),
                ColorRes2.ppColorLink)
        }
    }
}
