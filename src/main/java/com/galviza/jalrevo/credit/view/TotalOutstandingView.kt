/*
 * Hosts the total-outstanding layout, and its companion functions decide where a tap on the
 * outstanding summary leads. With several accounts the tap logs a "multiple" click and opens one
 * combined page. With one account it logs that account's product and, only when the bill amount is
 * positive, routes by account type to a repay screen, a bill-detail screen or the card overview
 * helper. A null or empty account list does nothing.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import app.drawee.AppUtils2 as AppUtils
import app.event.EventPoster
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.StatisticsUtil as Analytics
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.credit.bean.OutstandingAccount
import com.galviza.jalrevo.credit.bean.OutstandingContentInfo
import com.galviza.jalrevo.credit.databinding.CsClTotalOutstandingViewBinding
import logging.Logger2

class TotalOutstandingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : BaseLoanView(context, attrs) {

    companion object {
        private const val TAG = "TotalOutstandingView"

        const val defaultValue = 0
        fun onOutstandingInfoClick(content: OutstandingContentInfo, view: TotalOutstandingView) {
            content.outstandingAccounts?.let {
                if (it.isEmpty()) {
                    return@let
                }
                // More than one account skips the per-type routing entirely.
                if (it.size > 1) {
                    EventPoster.postClickEvent(
                        "loan_product_overview_click", "loanProduct", "multiple",
                        Analytics.getInstance()
                    )
                    AppUtils.goToRnPage(null, "LoanRepayMix")
                } else {
                    it[0].apply {
                        // A null amount counts as -1, so a missing or zero amount leaves
                        // showClickButton false. The click is still tracked, but no navigation
                        // happens.
                        val showClickButton = (billOutstandingAmount ?: -1L) > 0L
                        val eventId = "loan_product_overview_click"
                        Analytics.getInstance().trackClickEvent(ClickEvent(eventId).add("loanProduct", loanProduct))
                        // Account types not listed here, and listed types without a positive
                        // amount, only record the click.
                        when (accountType) {
                            6 -> if (showClickButton) {
                                // The card number travels as an extra, and the tapped view's
                                // context starts the screen.
                                ARouter.getInstance().build("/credit_score/oc_repay_activity")
                                    .withString("oc_repay_card_no", it[0].cardNo).navigation(view.context)
                                return@apply
                            }
                            7, 9, 14 -> if (showClickButton) {
                                ARouter.getInstance().build("/credit_score/cl_bill_detail_activity")
                                    .withLong("cl_bill_id", it[0].billId ?: 0L)
                                    .navigation()
                                return@apply
                            }
                            13 -> {//jalreVoCardLoan
                                if (showClickButton) {
                                    navigateToJalreVoCardOverview(it[0])
                                    return@apply
                                }

                            }
                        }
                    }
                }
            }
        }

        fun navigateToJalreVoCardOverview(data: OutstandingAccount) {
            Logger2.log(TAG, 3, "gotoJalreVoCardOverView >>> $data")
            // A null bill count counts as 0. For example, a count of 3 opens the multi-term page,
            // while 1 or null opens the single repayment page with the bill id, or 0 when the id
            // is null.
            val multiBills = data.outstandingBillCount ?: 0
            if (multiBills > 1) {
                AppUtils.goToRnPage(null, "JalreVoCardMultiTerms")
            } else {
                val bundle = Bundle()
                bundle.putLong("billId", data.billId ?: 0L)
                AppUtils.goToRnPage(bundle, "JalreVoCardRepayment")
            }
        }
    }

    /**
     * The layout must contain a child with id rootView for this binding to be built from it.
     */
    val binding = CsClTotalOutstandingViewBinding.bind(View.inflate(context, LayoutIds.cs_cl_total_outstanding_view, this).findViewById(ViewIds.rootView))
}
