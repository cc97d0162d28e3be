/*
 * A dialog that shows a fixed notice, built from three styled text pieces, about repaying on time
 * to extend the loan period. It offers a close icon and a continue button, and both only dismiss
 * it.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources7.ColorIds
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.event.EventPoster as SpanTextHelper
import app.theme.ColorRes2
import app.view.setDebouncedClickListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class CLBorrowDateDisableDialog(context: Context?) : BaseDialog(context, LayoutIds.cs_cl_borrow_date_disable_dialog_layout) {

    private val extend_content_tv: TextView? by lazy { findViewById<TextView>(ViewIds.extend_content_tv) }
    private val keep_repaying_close_img: ImageView? by lazy { findViewById<ImageView>(ViewIds.keep_repaying_close_img) }
    private val continue_loan_tv: TextView? by lazy { findViewById<TextView>(ViewIds.continue_loan_tv) }

    override fun initViews() {
        // The sentence is built in three chained pieces. Each colorLastAndAppend call takes the
        // span returned by the previous one, so the order of these lines fixes the order of the
        // words.
        extend_content_tv?.let { textView ->
            // 中间一段使用主题色高亮
            val keepSpan = ScreenHelpers.newSpan("Please keep")
            val onTimeSpan = ScreenHelpers.colorLastAndAppend(mContext, ColorRes2.ppColorTextPrimary, keepSpan, " repaying on time")
            val extendSpan = ScreenHelpers.colorLastAndAppend(mContext, ColorIds.cs_cl_main_color, onTimeSpan, " to extend the loan period")
            // SpanTextHelper is an import alias for EventPoster. This call writes the finished
            // span into the text view with the primary text color.
            SpanTextHelper.setColoredSpanText(mContext, ColorRes2.ppColorTextPrimary, extendSpan, textView)
        }
        keep_repaying_close_img?.let {
            // Both listeners are debounced, so a fast double tap does not call the handlers twice.
            setDebouncedClickListener(View.OnClickListener { v -> onKeepRepayingCloseClick(v) }, it)
        }
        continue_loan_tv?.let {
            setDebouncedClickListener(View.OnClickListener { v -> onContinueLoanClick(v) }, it)
        }
    }

    fun onKeepRepayingCloseClick(view: View?) {
        dismiss()
    }

    /**
     * Continuing the loan only closes the dialog here. Nothing is navigated or returned to the
     * caller.
     */
    fun onContinueLoanClick(view: View?) {
        dismiss()
    }
}
