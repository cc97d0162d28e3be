/*
 * Shows a prompt that urges the user to borrow, with a colored message and two buttons. initViews
 * first builds the message with SpanUtils and then wires the buttons through setListener. The
 * borrow button opens the LoanBorrowHome page and closes the dialog, while stop_discount only
 * closes it. Every view is looked up lazily and may be null, so each step is skipped when its view
 * is absent.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.drawee.AppUtils2
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountData
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.blankj.utilcode.util.SpanUtils

class CLOpenResultExitDialog(context: Context, private val mData: CLOpenAccountData?) : BaseDialog(context, R.layout.cs_cl_open_result_exit_dialog) {

    /**
     * Looked up on first access; if the layout lacks this id the value is null and setListener
     * attaches nothing to it.
     */
    private val stopDiscount: Button? by lazy { findViewById<Button>(R.id.stop_discount) }
    private val borrowNowBt: Button? by lazy { findViewById<Button>(R.id.borrow_now_bt) }
    private val quiteDialogContentTv: TextView? by lazy { findViewById<TextView>(R.id.quite_dialog_content_tv) }

    private fun setListener() {
        borrowNowBt?.let {
            setDebouncedClickListener(View.OnClickListener { v -> onBorrowNowClick(v) }, it)
        }
        stopDiscount?.let {
            setDebouncedClickListener(View.OnClickListener {
                dismiss()
            }, it)
        }
    }

    override fun initViews() {
        quiteDialogContentTv?.let { tv ->
            // the amount and the installment service are highlighted in the main color
            tv.text = SpanUtils()
                .append("Borrow now! Repay on time have change get")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.ppColorTextNormal))
                .append(" ")
                .append(CommonUtils.formatCurrencyNoDecimals(15000000L, true))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.cs_cl_main_color))
                .append(" and")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.ppColorTextNormal))
                .append(" installment service")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.cs_cl_main_color))
                .create()
        }

        setListener()
    }

    fun onBorrowNowClick(view: View?) {
        // The page is requested before dismiss runs, so the dialog closes after navigation has
        // been started.
        AppUtils2.goToRnPage(null, "LoanBorrowHome")
        dismiss()
    }
}
