/*
 * Handles clicks on CLRepaymentActivity, with the constructor index choosing the action. Index 0
 * leaves the screen, showing an exit dialog when needPop is true. Index 1 clears the amount input.
 * Indexes 2 and 3 fill the input with the unpaid or minimum amount and swap which amount chip is
 * checked. Index 4 shows the keyboard, 5 starts repayment, 6 shows the interest prompt, and any
 * other index opens the loan-extension page.
 */
package app.vellelix

import android.text.SpannableStringBuilder
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentActivity
import com.galviza.jalrevo.credit.ui.dialog.CLInterestDialog
import app.util.CommonUtils

class RepaymentClickListener(val loadManager: CLRepaymentActivity, val imageReference: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (imageReference) {
            0 -> {
                // needPop must be exactly true to show the dialog; a null exitData finishes the
                // activity directly.
                if (loadManager.exitData?.needPop == true) {
                    loadManager.showExitDialog()
                } else {
                    loadManager.finish()
                }
            }
            1 -> {
                loadManager.amountInput?.text = null
            }
            2 -> {
                // A missing currentBill fills the input with the formatted form of 0.
                loadManager.amountInput?.text = SpannableStringBuilder(CommonUtils.formatAmount(loadManager.currentBill?.unpaidAmount
                        ?: 0))
                // Both amount views must already be bound, since the non-null assertions throw
                // otherwise; the two checked states are always set as opposites.
                CLRepaymentActivity.setAmountItemChecked(loadManager.submitTextView!!, true)
                CLRepaymentActivity.setAmountItemChecked(loadManager.minAmountText!!, false)
            }
            3 -> {
                loadManager.amountInput?.text = SpannableStringBuilder(CommonUtils.formatAmount(loadManager.minAmount))
                CLRepaymentActivity.setAmountItemChecked(loadManager.submitTextView!!, false)
                CLRepaymentActivity.setAmountItemChecked(loadManager.minAmountText!!, true)
            }
            4 -> {
                loadManager.setKeyboardVisible(true)
            }
            5 -> {
                loadManager.repay()
            }
            6 -> {
                CLInterestDialog(loadManager, loadManager.currentBill?.interestPrompt).show()
            }
            else -> {
                // The extension page gets the current loan number, which is null without a bill,
                // and the fixed product "OK_CARD".
                ARouter.getInstance().build("/credit_score/cl_repayment_extend_activity")
                        .withString("cl_extend_loan_no", loadManager.currentBill?.loanNo)
                        .withString("loanProduct", "OK_CARD")
                        .navigation()

            }
        }
    }
}
