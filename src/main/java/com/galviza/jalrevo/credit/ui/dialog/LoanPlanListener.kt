/*
 * Handles the two actions of the one-touch borrow view inside an OpenCashSuccDialog for one
 * repayment plan. A borrow click looks up the loan credit service through ScreenHelpers and starts
 * an "INSTALLMENT_LOAN" borrow on the host activity's fragment manager. An agreement click opens
 * the "NormalLoanAgreement" RN page with the plan's values. Both actions end by dismissing the
 * dialog.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.os.Bundle
import app.drawee.AppUtils2
import app.loan.BorrowHelper
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.ui.view.OneTouchBorrowView

class LoanPlanListener constructor(
    private val dialog: OpenCashSuccDialog,
    private val plan: CLRepaymentPlanData
): OneTouchBorrowView.OneTouchBorrowListener {
    override fun clickBorrow() {
        // If no activity is found, the borrow step is skipped but the dialog is still dismissed.
        dialog.let { d ->
            d.getActivity(d.context)?.let { ac ->
                val loanService = ScreenHelpers.navigateNonNull(
                    "/credit_score/loan_credit_service",
                    "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                ) as ILoanCreditService
                BorrowHelper.startBorrow(
                    loanService, ac.supportFragmentManager,
                    "INSTALLMENT_LOAN"
                )
            }

            d.dismiss()
        }
    }

    override fun clickAgreement() {
        // Every value goes through a string template, so a null field arrives as the text "null";
        // for example, a plan with no coupon sends couponId "null".
        val param = Bundle()
        param.putString("loanAmount", "${plan.loanAmount}")
        param.putString("repaymentDate", "${plan.repaymentDate}")
        param.putString("couponId", "${plan.coupon?.couponId}")
        param.putString("productSubId", "${plan.productSubId}")
        AppUtils2.goToRnPage(param, "NormalLoanAgreement")
        dialog.dismiss()
    }

}
