/*
 * Shows a credit-limit increase dialog with the currency symbol and an amount taken from a list of
 * quota logs. initViews logs the constructor inputs, binds the views and wires the close and
 * borrow buttons. It then fills the amount through resolveChangeQuota and bindQuotaAmount. The
 * borrow button dismisses first, then handleBorrowClick picks a destination from
 * jumpVelleLixBorrow, loanProduct and businessInfo; dialogType is only logged here.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.loan.BorrowHelper
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.bean.resp.CreditIncreaseInfo
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.util.CommonUtils
import app.util.IntentFactory
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import logging.Logger2
import app.drawee.AppUtils2
import app.view.setDebouncedClickListener

class CLHighQualityIncreaseAmountDialog(
    context: Context,
    private val dialogType: String,
    private val loanProduct: String? = null,
    private val businessInfo: QueryLoanDialogPopUpsBean.BusinessInfo? = null,
    private val okCardQuotaLogList: List<CreditIncreaseInfo.Data.OkCardQuotaLog>? = null
) : BaseDialog(
    context, LayoutResources.cs_cl_dialog_high_quality_increase_amount
) {

    private var ivIncreaseAmountClose: ImageView? = null
    private var tvIncreaseAmountBtn: TextView? = null
    private var tvCurrencySymbol: TextView? = null
    private var tvIncreaseDialogAmount: TextView? = null
    /**
     * Starts as true, which sends handleBorrowClick down its first branch.
     */
    private var jumpVelleLixBorrow: Boolean? = true

    override fun initViews() {
        Logger2.log(
            TAG,
            3,
            "dialogType=$dialogType, loanProduct=${loanProduct}, businessInfo=${businessInfo}"
        )
        ivIncreaseAmountClose = findViewById(IdResources.ivIncreaseAmountClose)
        tvIncreaseAmountBtn = findViewById(IdResources.tvIncreaseAmountBtn)
        tvCurrencySymbol = findViewById(IdResources.tvCurrencySymbol)
        tvIncreaseDialogAmount = findViewById(IdResources.tvIncreaseDialogAmount)
        ivIncreaseAmountClose?.let { closeView ->
            setDebouncedClickListener(View.OnClickListener { dismiss() }, closeView)
        }
        tvIncreaseAmountBtn?.let { borrowButton ->
            setDebouncedClickListener(View.OnClickListener {
                // Dismissing before handleBorrowClick means the dialog closes whichever
                // destination is chosen.
                dismiss()
                handleBorrowClick()
            }, borrowButton)
        }
        bindQuotaAmount(resolveChangeQuota())
    }

    private fun bindQuotaAmount(changeQuota: CreditIncreaseInfo.Data.OkCardQuotaLog?) {
        // With no matching log, or a log without currQuota, the amount shows as 0.
        val currQuota = changeQuota?.currQuota ?: 0L
        tvCurrencySymbol?.text = BaseApplication.getCurrencySymbol()
        tvIncreaseDialogAmount?.text = CommonUtils.formatAmountNoDecimals(currQuota)
    }

    private fun handleBorrowClick() {
        if (jumpVelleLixBorrow == true) {
            // An empty or null loanProduct goes to the home route with tab "finance". Otherwise a
            // borrow starts, but only when the context resolves to a FragmentActivity.
            if (TextUtils.isEmpty(loanProduct)) {
                ScreenHelpers.navigateWithString("/main/home", "tab", "finance")
            } else {
                val activity: FragmentActivity? = getActivity(context)
                if (activity != null) {
                    BorrowHelper.startBorrowDefault(
                        ScreenHelpers.navigateNonNull(
                            "/credit_score/loan_credit_service",
                            "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                        ) as ILoanCreditService,
                        activity.supportFragmentManager,
                        loanProduct,
                        null,
                        null
                    )
                }
            }
        } else if (loanProduct == "OK_CARD") {
            // These branches apply only when the flag is not true; OK_CARD opens the page named
            // "LoanFlexi".
            AppUtils2.goToRnPage(null, "LoanFlexi")
        } else if (loanProduct == "JALREVO_BUSINESS_LOAN") {
            val businessInfo = this.businessInfo
            // The jump runs only when both path and type are present, and jumpParams is passed as
            // is. Any other product does nothing.
            if (businessInfo != null && businessInfo.jumpPath != null && businessInfo.jumpType != null) {
                IntentFactory.handleJump(businessInfo.jumpPath, businessInfo.jumpType, businessInfo.jumpParams)
            }
        }
    }

    // Last quota log whose account type is 7, 9, 6, 13 or 14
    private fun resolveChangeQuota(): CreditIncreaseInfo.Data.OkCardQuotaLog? {
        var quotaLog: CreditIncreaseInfo.Data.OkCardQuotaLog? = null
        // A null list leaves quotaLog null, and null entries are skipped by the safe call.
        okCardQuotaLogList?.forEach {
            it?.apply {
                // Later matches overwrite earlier ones. For account types [7, 2, 13] the entry
                // with 13 is returned, and for [2, 5] the result is null.
                if (accountType in arrayOf(7, 9, 6, 13, 14)) {
                    quotaLog = this
                }
            }
        }
        return quotaLog
    }


    companion object{
        /**
         * Used as the tag for the log call in initViews.
         */
        const val TAG = "CLHighQualityIncreaseAmountDialog"
    }

}
