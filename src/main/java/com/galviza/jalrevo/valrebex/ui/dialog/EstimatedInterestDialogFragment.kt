/*
 * Shows a centred, non-cancellable estimated-interest dialog. Its confirm, close and link views
 * each get EstimatedInterestDialogClickListener with this fragment and index 0, 1 or 2. When
 * arguments exist, the product name fills tvPayoutTips, and the "total_back_amount" string goes to
 * an AgreementClickableSpan set on the link text.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import app.resources.LayoutIds
import app.resources.ViewIds
import app.valrebex.dialog.AgreementClickableSpan
import app.valrebex.dialog.EstimatedInterestDialogClickListener
import app.util.TextHighlightUtils as RegularUtil

class EstimatedInterestDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance() = EstimatedInterestDialogFragment()
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view1 = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context), LayoutIds.mm_estimated_interest_dialog_fragnment, null,
            "inflate(...)", baseDialog
        )
        matchWidth = false
        wrapHeight = false
        cancelable = false
        windowAnimations = Style.Animation_CommonDialog
        gravity = Gravity.CENTER
        view1.findViewById<View>(ViewIds.rtvConfirm)
            .setOnClickListener(EstimatedInterestDialogClickListener(this, 0))

        view1.findViewById<View>(ViewIds.ivClose)
            .setOnClickListener(EstimatedInterestDialogClickListener(this, 1))

        val tvLink = view1.findViewById<View>(ViewIds.tv_link) as TextView
        // Assigning flags replaces every paint flag with underline alone, which is why
        // anti-aliasing is switched back on in the next line.
        tvLink.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        tvLink.paint?.isAntiAlias = true
        tvLink.setOnClickListener(EstimatedInterestDialogClickListener(this, 2))

        arguments?.let {
            val tvPayoutTips = view1.findViewById<View>(ViewIds.tvPayoutTips) as TextView
            tvPayoutTips.text = it.getString("product_name")

            // Read as a String, so a value stored under this key with putLong would come back as
            // null.
            val totalBackAmount = it.getString("total_back_amount")

            // This is the same view as tvLink; the fixed label below replaces its text, and the
            // span carries totalBackAmount.
            val tvLinkAgain = view1.findViewById<View>(ViewIds.tv_link) as TextView
            val text = "View calculation details >"
            RegularUtil
                .richText(tvLinkAgain, text, "", AgreementClickableSpan(0, totalBackAmount, this))
        }
        return baseDialog
    }
}
