/*
 * Congratulations-style dialog that shows a formatted borrow amount and, on button tap, closes
 * itself and routes to the credit main activity with source "CREDIT_SUCCESS". fillData must be
 * called once the layout exists, because it looks up views and attaches the click listener.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.credit.R

class CLGoBorrowDialog @JvmOverloads constructor(context: Context) :
        CLCongratulationsBaseDialog(context) {

    override fun initViews() {
        super.initViews()
    }

    fun fillData(borrowAmount: Long) {
        // The raw Long is first converted to display units by toAmount, then formatted; the true
        // flag is passed through to formatAmount.
        val amount = AmountFormatUtils.toAmount(borrowAmount)
        findViewById<TextView>(R.id.amountTv).text = AmountFormatUtils.formatAmount(amount, true)

        findViewById<TextView>(R.id.btnTv).setOnClickListener {
            // Dismisses before navigating, so the dialog is not left over the newly opened screen.
            dismiss()
            ARouter.getInstance().build("/credit_score/cl_main_activity")
                    .withString("source", "CREDIT_SUCCESS")
                    .navigation()
        }
    }
}
