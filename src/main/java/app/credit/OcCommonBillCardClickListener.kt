/*
 * Turns a tap on a bill card into navigation, with the target chosen by the action code fixed when
 * the listener is built. The card's nullable loan data (installmentLoanData, okCardData,
 * clMainData) is read only when the tap happens, so it reflects the card's state at that moment.
 * Each branch either opens a React Native page through goToRnPage or builds an ARouter route with
 * string extras. Codes 2 and 3 hand control back to the card itself. Codes 4 and 8 navigate only
 * when money is still owed and the current bill is explicitly not cleared.
 */
package app.credit

import android.os.Bundle
import android.view.View
import app.drawee.AppUtils2 as AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.view.OcCommonBillCard

/**
 * actionType picks a branch. Codes 0 to 8 have their own branches, and any other value falls into
 * the final else.
 */
internal class OcCommonBillCardClickListener(
    private val card: OcCommonBillCard,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            // Codes 0 and 6 share a branch. If any link in the chain is null, loanNo is put into
            // the Bundle as null rather than being skipped.
            0, 6 -> {
                // check installment loan detail page
                AppUtils.goToRnPage(Bundle().apply {
                    putString(
                        "loanNo",
                        card.installmentLoanData?.currentRepaymentDetail?.cashRepaymentInfo?.loanNo
                    )
                }, "LoanOverview")
            }

            // Opens the full OK card bill list for this card. cardNo is passed as null when
            // okCardData is absent.
            1 -> {
                // oc list bills
                ARouter.getInstance()
                    .build("/credit_score/oc_all_bill_activity")
                    .withString(
                        "oc_card_no",
                        card.okCardData?.cardNo
                    )
                    .withString(
                        "oc_bill_list_type",
                        "oc_all_bill"
                    )
                    .navigation()
            }

            // Codes 2 and 3 do the same thing: the card decides the destination from its own bill
            // status.
            2 -> {
                card.navigateByBillStatus()
            }

            3 -> {
                card.navigateByBillStatus()
            }

            4 -> {
                // check installment loan bill, go to installment loan repayment page
                val amount =
                    card.installmentLoanData?.currentRepaymentDetail?.cashRepaymentInfo?.outstandingAmount
                        ?: 0L
                // A missing outstanding amount becomes 0, so the tap does nothing. For example, an
                // amount of 0 or a null chain gives no navigation, while 1500 goes on to the
                // cleared check.
                if (amount > 0) {
                    val currentCleared =
                        card.installmentLoanData?.currentRepaymentDetail?.cashRepaymentInfo?.currentCleared
                    // Comparing with false also skips the case where currentCleared is null. Only
                    // an explicit false leads to the repayment screen.
                    if (currentCleared == false) {
                        val accountType =
                            card.installmentLoanData?.installmentLoanCardInfo?.accountType
                        // If billId or any link before it is null, Kotlin's toString on the null
                        // gives the text "null" as the bill id extra.
                        ARouter.getInstance().build("/credit_score/cl_repayment_activity")
                            .withString(
                                "cl_repayment_bill_id",
                                card.installmentLoanData?.currentRepaymentDetail?.cashRepaymentInfo?.billId.toString()
                            )
                            .withString(
                                "cl_repay_scope_flag",
                                "cl_all_current_bill"
                            )
                            .withString(
                                "cl_repayment_loan_product",
                                if (accountType == 9) {
                                    "INSTALLMENT_LOAN"
                                } else {
                                    // The product extra is "INSTALLMENT_LOAN" only when
                                    // accountType equals 9. Otherwise the extra is put with a null
                                    // value.
                                    null
                                }
                            )
                            .navigation()
                    }
                }
            }

            5 -> {
                // go to installment loan repayment page
                val accountType =
                    card.installmentLoanData?.installmentLoanCardInfo?.accountType
                // This is the same route as code 4, but without the outstanding amount and cleared
                // checks, so it navigates on every tap.
                ARouter.getInstance()
                    .build("/credit_score/cl_repayment_activity")
                    .withString(
                        "cl_repayment_bill_id",
                        card.installmentLoanData?.currentRepaymentDetail?.cashRepaymentInfo?.billId.toString()
                    )
                    .withString(
                        "cl_repay_scope_flag",
                        "cl_all_current_bill"
                    )
                    .withString(
                        "cl_repayment_loan_product",
                        if (accountType == 9) {
                            "INSTALLMENT_LOAN"
                        } else {
                            null
                        }
                    )
                    .navigation()
            }

            // Opens the same LoanOverview page as codes 0 and 6, but takes loanNo from the cl bill
            // instead of the installment loan.
            7 -> {
                // check cl bill detail
                AppUtils.goToRnPage(Bundle().apply {
                    putString(
                        "loanNo",
                        card.clMainData?.currentVelleLixBill?.loanNo
                    )
                }, "LoanOverview")
            }

            8 -> {
                // check cl bills
                val amount =
                    card.clMainData?.currentVelleLixBill?.outstandingAmount
                        ?: 0L
                // This is the same guard as code 4: a null amount counts as 0, and only an
                // explicit currentCleared of false navigates. Unlike code 4, no loan product extra
                // is sent.
                if (amount > 0) {
                    val currentCleared =
                        card.clMainData?.currentVelleLixBill?.currentCleared
                    if (currentCleared == false) {
                        ARouter.getInstance().build("/credit_score/cl_repayment_activity")
                            .withString(
                                "cl_repayment_bill_id",
                                card.clMainData?.currentVelleLixBill?.billId.toString()
                            )
                            .withString(
                                "cl_repay_scope_flag",
                                "cl_all_current_bill"
                            )
                            .navigation()
                    }
                }
            }

            else -> {
                // cl go to cl repayment
                ARouter.getInstance().build("/credit_score/cl_repayment_activity")
                    .withString(
                        "cl_repayment_bill_id",
                        card.clMainData?.currentVelleLixBill?.billId.toString()
                    )
                    .withString(
                        "cl_repay_scope_flag",
                        "cl_all_current_bill"
                    )
                    .navigation()
            }
        }
    }
}
