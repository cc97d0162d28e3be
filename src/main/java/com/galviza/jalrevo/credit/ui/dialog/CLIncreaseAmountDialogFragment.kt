/*
 * Builds a full-width, centred, cancelable promotion dialog from the CLPromoteData that
 * newInstance puts in the arguments. createDialog clears a stored show flag, reads the data back
 * and fills the amount, term, daily rate, borrow tips and installment texts from it. It then wires
 * the two buttons to DialogClickListener.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.os.Bundle
import app.util.formatCurrency
import app.util.CommonUtils
import app.util.multiplyAmounts
import app.util.stripTrailingZeros
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.galviza.jalrevo.core.ui.activity.DialogClickListener
import com.galviza.jalrevo.credit.bean.CLPromoteData
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.util.SPUtils
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.dialog3.SafeDialog
import app.event.EventPoster
import app.view.setDebouncedClickListener

class CLIncreaseAmountDialogFragment : BaseDialogFragment() {
    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view =
            com.horcrux.svg.ScreenHelpers.inflateContentView(
                LayoutInflater.from(context),
                LayoutIds.cs_cl_increase_amount_decrease_interest_dialog,
                null, "inflate(...)", baseDialog
            )
        matchWidth = true
        wrapHeight = false
        cancelable = true
        gravity = Gravity.CENTER
        // The flag is written as false on every build, under a key prefixed by
        // EventPoster.keyPrefix(), so it is cleared once the dialog is created.
        SPUtils.get().put(EventPoster.keyPrefix() + "show_installment_increase_dialog", false)
        var promoteData: CLPromoteData? = null
        if (arguments != null) {
            // The key matches the one used by newInstance. Without arguments or data, promoteData
            // stays null, the apply block is skipped, and the layout's own texts remain.
            promoteData = arguments?.getParcelable("promote_data")
        }

        val tvLoanableAmount = view.findViewById<TextView>(ViewIds.tvLoanableAmount)
        val tvLoanableTerm = view.findViewById<TextView>(ViewIds.tvLoanableTerm)
        val tvDailyInterest = view.findViewById<TextView>(ViewIds.tvDailyInterest)
        val tvBorrowTips = view.findViewById<TextView>(ViewIds.tvBorrowTips)
        val rtvBorrowNow = view.findViewById<RoundedTextView>(ViewIds.rtvBorrowNow)
        val tvInstallments = view.findViewById<TextView>(ViewIds.tvInstallments)
        val tvPeriodDialog = view.findViewById<TextView>(ViewIds.tvPeriodDialog)
        val tvLearnMoreDialog = view.findViewById<TextView>(ViewIds.tvLearnMoreDialog)

        promoteData?.apply {
            tvLoanableAmount.text = (creditQuota ?: 0L).formatCurrency(true)
            tvLoanableTerm.text = "$maxLoanDays"
            // interestRatio is multiplied by 100 as a decimal string, and trailing zeros are
            // dropped before the percent sign is added, so 0.0005 gives 0.05%.
            tvDailyInterest.text = getString(
                ResourceIds.cs_cl_daily_interest_rate,
                androidx.camera.core.impl.StringHelpers.concat(
                    multiplyAmounts("$interestRatio", "100").toPlainString().stripTrailingZeros(),
                    "%"
                )
            )
            // The loan amount and the daily interest are shown without decimals, and missing
            // values show as 0.
            tvBorrowTips.text = getString(
                ResourceIds.cs_cl_borrow_with_lowest_interest_per_day,
                CommonUtils.formatCurrencyNoDecimals(loanAmount ?: 0L, true),
                CommonUtils.formatCurrencyNoDecimals(dailyInterest ?: 0L, true)
            )
            tvInstallments.text = getString(
                ResourceIds.cs_cl_repay_in_installments,
                term
            )
            // Only a termSpanUnit of exactly D reads as days, and any other value, null included,
            // reads as months; term 3, termSpan 7 and D give 3 Terms, 7 days/term.
            tvPeriodDialog.text = "$term Terms, $termSpan" + if ("D" == termSpanUnit) " days/term" else " month/term"
        }
        setDebouncedClickListener(DialogClickListener(this, 7), rtvBorrowNow)

        // The learn-more listener receives the promotion data rather than the fragment.
        setDebouncedClickListener(DialogClickListener(promoteData, 8), tvLearnMoreDialog)
        return baseDialog
    }

    companion object {
        /**
         * A null data value still builds the dialog, which then shows only the layout's defaults.
         */
        fun newInstance(data: CLPromoteData?) = CLIncreaseAmountDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("promote_data", data) }
        }
    }
}
