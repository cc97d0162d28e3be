/*
 * Shows a direct-debit hint dialog that displays the given repayment date and colors part of
 * whatever text tvHint holds when initViews runs. It offers a close icon and a repay button, both
 * with debounced clicks. Close only dismisses. Repay opens the LoanAutomaticallyRepayment page
 * through AppUtils2.goToRnPage and then dismisses.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.drawee.AppUtils2
import app.theme.ColorRes2
import app.view.setDebouncedClickListener

class CLDirectDebitHintDialog(
    context: Context,
    private val repaymentDate: String? = null,
) : BaseDialog(context, R.layout.cs_cl_dialog_direct_debit_hint) {
    override fun initViews() {

        tvHint?.let {
            // Highlight characters 4 to 19 of the hint in the warning color
            if (it.text != null && it.text.isNotEmpty() && it.text.length > 19) {
                val hintSb = SpannableStringBuilder(it.text)
                hintSb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, ColorRes2.ppColorWarning)),
                    4,
                    19,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.text = hintSb
            }
        }
        // A null repaymentDate, which is the default, leaves the date view with no text.
        tvDate?.text = repaymentDate
        ivClose?.let { closeView ->
            setDebouncedClickListener(View.OnClickListener {
                dismiss()
            }, closeView)
        }

        btnTv?.let { buttonView ->
            setDebouncedClickListener(View.OnClickListener { v -> onRepayClick(v) }, buttonView)
        }
    }

    /**
     * Views are looked up on first access and then cached; when a lookup returns null, the safe
     * calls in initViews skip that view.
     */
    private val btnTv: TextView? by lazy { findViewById<TextView>(R.id.btnTv) }
    private val tvHint: TextView? by lazy { findViewById<TextView>(R.id.tvHint) }
    private val tvDate: TextView? by lazy { findViewById<TextView>(R.id.tvDate) }
    private val ivClose: ImageView? by lazy { findViewById<ImageView>(R.id.ivClose) }

    fun onRepayClick(view: View?) {
        // The first argument is passed as null, and the page is opened before the dialog
        // dismisses.
        AppUtils2.goToRnPage(null, "LoanAutomaticallyRepayment")
        dismiss()
    }
}
