/*
 * Handles taps on the loan home screen of a CLMainFragment, reading the fragment's mainData and
 * velleLixBill at tap time rather than when the listener is built. The type code picks a group: 0
 * records a click and finishes the hosting activity, 1 dispatches again on the tapped view's id, 2
 * opens the total-bill page, and any other code follows the account status prompt's jump. Several
 * branches hand control back to the fragment through handleApplyAction or its
 * temporaryAmountDialog field, and requireContext in the temporary-amount branch needs the
 * fragment attached.
 */
package app.callback

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.ui.dialog.CLTemporaryAmountDialog
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment
import app.drawee.AppUtils2 as AppUtils
import app.util.StatisticsUtil
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.dialog3.DialogBuilders
import app.resources9.ResourceIds as CoreResourceRefs
import app.jump.DrawableUtils

class LoanHomeClickListener2(private val fragment: CLMainFragment, private val type: Int) :
    View.OnClickListener {

    companion object {
        private const val HOME_CTA = 0
        private const val HOME_TOP_AMOUNT = 1
        private const val HOME_DIVISION_LIST = 2
    }

    override fun onClick(view: View) {
        when (type) {
            HOME_CTA -> {
                StatisticsUtil.getInstance().trackClick(
                    "JalrevoVelleLixHomeElementClick_Return"
                )
                // activity is null-checked, so a tap after the fragment detaches only records the
                // click.
                fragment.activity?.finish()
            }

            HOME_TOP_AMOUNT -> {
                // One type-1 listener can serve many views, with the tapped view's id choosing the
                // action; unknown ids do nothing.
                when (view.id) {
                    ViewIds.loan_home_upgrade_layout -> {
                        ARouter.getInstance().build("/credit_score/cs_cl_upgrade_activity")
                            .withString("cl_loan_product_type", "CASH_INSTALLMENT_RAISE_AMOUNT")
                            .withBoolean("cl_is_installment", true)
                            .navigation()
                    }

                    ViewIds.view_temporary_amount_question -> {
                        val tempQuota = fragment.mainData?.creditCard?.tempQuota
                        // Without a temporary quota no dialog opens.
                        if (tempQuota != null) {
                            val tempQuotaValue = tempQuota.toLong()
                            // The new dialog replaces whatever the fragment held before and is
                            // shown before fillData runs. Days example: an expiry 2.5 days ahead
                            // gives 216000 seconds, and 216000 / 24 / 60 / 60 is 2 in integer
                            // division, plus one gives 3.
                            fragment.temporaryAmountDialog =
                                CLTemporaryAmountDialog(fragment.requireContext())
                            fragment.temporaryAmountDialog?.show()
                            // whole days left until the temporary quota expires, plus one
                            fragment.temporaryAmountDialog?.fillData(
                                tempQuotaValue,
                                (((fragment.mainData?.creditCard?.tempQuotaExpirationDate
                                    ?: 0L) - System.currentTimeMillis()) / 1000L).toInt() / 24 / 60 / 60 + 1)
                        }
                    }

                    ViewIds.cl_borrow_tv -> {
                        StatisticsUtil.getInstance().trackClick("JalrevoVelleLixHomeElementClick_Borrow")
                        fragment.handleApplyAction()
                    }

                    ViewIds.borrow_other_amount_tv -> {
                        StatisticsUtil.getInstance().trackClick("JalrevoVelleLixHomeElementClick_BorrowOtherAmount")
                        fragment.handleApplyAction()
                    }

                    ViewIds.cl_bill_amount_tv -> {
                        StatisticsUtil.getInstance().trackClick("JalrevoVelleLixHomeElementClick_LoanDetails")
                        // A missing bill sends billId 0.
                        ARouter.getInstance().build("/credit_score/cl_bill_detail_activity").withLong(
                            "billId",
                            fragment.velleLixBill?.billId ?: 0L
                        ).navigation()
                    }

                    ViewIds.cl_bill_repay_bt -> {
                        StatisticsUtil.getInstance().trackClick("JalrevoVelleLixHomeElementClick_Repayment")
                        // The bill id is passed as text, and the repayment scope covers the whole
                        // current bill.
                        ARouter.getInstance().build("/credit_score/cl_repayment_activity")
                            .withString("cl_repayment_bill_id",
                                fragment.velleLixBill?.billId.toString()
                            )
                            .withString("cl_repay_scope_flag",
                                "cl_all_current_bill"
                            ).navigation()
                    }

                    ViewIds.cl_pay_detail_tv -> {
                        // The loan number reaches the LoanOverview page in a bundle under the
                        // loanNo key.
                        val pageData = Bundle()
                        pageData.putString(
                            "loanNo",
                            fragment.velleLixBill?.loanNo)
                        AppUtils.goToRnPage(pageData, "LoanOverview")
                    }

                    ViewIds.tv_upgrade -> {
                        val okCardAccountStatus = fragment.mainData?.okCardAccountStatus
                        val velleLixAccountStatus = fragment.mainData?.velleLixAccountStatus
                        // The checks run in order and each match returns: an overdue status of 1
                        // on either account wins over the penalty-period page, which wins over the
                        // upgrade page.
                        if (okCardAccountStatus == 1 || velleLixAccountStatus == 1) {
                            AppUtils.jumpToPath("/credit_score/cs_cl_total_overdue_activity")
                            return
                        }
                        val userTag = fragment.mainData?.userTag
                        if (userTag == "OPEN_ACCOUNT_REJECT_DAYS") {
                            // A missing remainingDays defaults to 1, and a missing remainingDate
                            // defaults to 0.
                            ARouter.getInstance()
                                .build("/credit_score/cs_cl_penalty_period_activity")
                                .withInt("cl_remain_days",
                                    fragment.mainData?.remainingDays ?: 1
                                ).withLong("cl_remain_date",
                                    fragment.mainData?.remainingDate ?: 0L
                                ).navigation()
                            return
                        }
                        // Uses the same target and extras as the upgrade layout tap above.
                        ARouter.getInstance().build("/credit_score/cs_cl_upgrade_activity")
                            .withString("cl_loan_product_type", "CASH_INSTALLMENT_RAISE_AMOUNT")
                            .withBoolean("cl_is_installment", true)
                            .navigation()
                    }

                    ViewIds.multiple_tips_tv -> {
                        // Nothing is shown when the fragment has no context.
                        fragment.context?.let {
                            val builder = DialogBuilders(it)
                            builder.cancelable = false
                            builder.message = fragment.getString(ResourceIds.cs_cl_multiple_dialog_txt)
                            builder.positiveText = fragment.getString(CoreResourceRefs.core_ok)
                            builder.positiveListener = null
                            builder.create().show()
                        }
                    }

                    // Uses the same apply handling as the borrow buttons above, but records no
                    // click.
                    ViewIds.tvBorrowOtherAmount -> {
                        fragment.handleApplyAction()
                    }

                    else -> {

                    }
                }

            }

            HOME_DIVISION_LIST -> {
                // Unlike the other routes here, this navigation is given the fragment's context.
                ARouter.getInstance().build("/credit_score/oc_total_bill_activity")
                    .navigation(fragment.context)
            }

            else -> {
                // Jumps only when the prompt has a non-empty jumpPath, and a null mainData, card
                // or prompt counts as empty; the type, path and params are read again for the
                // call.
                val jumpPath = fragment.mainData?.creditCard?.accountStatusPrompt?.jumpPath
                if (!TextUtils.isEmpty(jumpPath)) {
                    DrawableUtils.handleJump(
                        fragment.mainData?.creditCard?.accountStatusPrompt?.jumpType,
                        fragment.mainData?.creditCard?.accountStatusPrompt?.jumpPath,
                        fragment.mainData?.creditCard?.accountStatusPrompt?.jumpParams, null
                    )
                }
            }

        }

    }
}
