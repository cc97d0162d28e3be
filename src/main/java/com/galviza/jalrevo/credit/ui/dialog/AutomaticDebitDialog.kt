/*
 * Informational dialog explaining automatic deduction on the repayment date. initViews builds a
 * multi-colored sentence with span helpers and puts it in the content text view. It then wires the
 * close and confirm buttons. Both buttons do the same thing: each one dismisses the dialog through
 * a static companion handler.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.view.setDebouncedClickListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import spans.EventPoster as SpanHelper

class AutomaticDebitDialog(context: Context?) : BaseDialog(context, R.layout.cs_cl_dialog_automatic_deduct) {

    /**
     * Lookups run lazily on first access in initViews and are then cached; findViewById may return
     * null, hence the nullable types.
     */
    private val tvConfirm: TextView? by lazy { findViewById(R.id.tvConfirm) }

    private val extend_content_tv: TextView? by lazy { findViewById(R.id.extend_content_tv) }

    private val ivClose: ImageView? by lazy { findViewById(R.id.ivClose) }

    override fun initViews() {
        // The phrases are chained: each step takes the previous builder and appends the next
        // phrase with a color resource. The final builder is applied to this text view.
        extend_content_tv?.run {
            val utils = ScreenHelpers.newSpan("The repayment date will be automatically deducted from the")
            val utils1 = ScreenHelpers.colorLastAndAppend(mContext, R.color.ppColorTextNormal, utils, " Nimbus Balance/Cashbox/Bank card,")
            val utils2 = ScreenHelpers.colorLastAndAppend(mContext, R.color.cs_cl_main_color_new, utils1, " or the repayment can be made proactively")
            SpanHelper.setColoredText(mContext, R.color.ppColorTextNormal, utils2, this)
        }

        ivClose?.let { setDebouncedClickListener(View.OnClickListener { v -> onCloseClicked(this, v) }, it) }
        tvConfirm?.let { setDebouncedClickListener(View.OnClickListener { v -> onConfirmClicked(this, v) }, it) }
    }

    companion object {
        @JvmStatic
        fun onConfirmClicked(dialog: AutomaticDebitDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onCloseClicked(dialog: AutomaticDebitDialog, view: View?) {
            dialog.dismiss()
        }
    }
}
