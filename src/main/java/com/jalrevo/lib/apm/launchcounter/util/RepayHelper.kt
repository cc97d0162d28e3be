package com.jalrevo.lib.apm.launchcounter.util

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.bean.OutstandingAccount

object RepayHelper {

    /**
     * Opens the repayment of the outstanding loans: one account with a bill goes straight to
     * that bill's repayment page (or to the account's own link when it has one); otherwise the
     * loan home opens on its repayment tab.
     */
    @JvmStatic
    fun goToRepay(context: Context?, accounts: List<OutstandingAccount>?) {
        val account = accounts?.singleOrNull()
        if (account != null && !account.androidLink.isNullOrEmpty()) {
            ARouter.getInstance().build(android.net.Uri.parse(account.androidLink)).navigation(context)
            return
        }
        if (account?.billId != null) {
            ARouter.getInstance().build("/credit_score/cl_repayment_activity")
                .withString("cl_repayment_bill_id", account.billId.toString())
                .withString("cl_repayment_loan_product", account.loanProduct)
                .withString("cl_repay_scope_flag", "cl_all_current_bill")
                .navigation(context)
            return
        }
        ARouter.getInstance().build("/credit_score/loan_home_activity")
            .withString("tab", "repayment")
            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(context)
    }
}

typealias LoanRepayUtils = RepayHelper
