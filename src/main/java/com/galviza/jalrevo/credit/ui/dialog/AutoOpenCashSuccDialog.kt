/*
 * Result dialog that runs as one link in a chain of pop-ups. handlerChain either passes control to
 * the next link when a stored skip flag is true, or queries the server for pop-ups on an IO
 * thread. The response is handed to AutoOpenCashSuccPopUpCallback on the main thread. fillData
 * shows the dialog and picks the tip text from the traffic channel. It relies on text1 having been
 * bound by initViews, otherwise the safe call skips the text. The action button logs a click,
 * dismisses, and then either opens the home finance tab or starts a default borrow using the
 * inherited loanProduct.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.view.setDebouncedClickListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.rsp.QueryPopUpsReq
import com.galviza.jalrevo.custom_view.dialog.BaseChainResponsibilityDialog
import com.galviza.jalrevo.util.SPUtils
import app.cache.CreditRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.device.CommonUtils
import app.util.StatisticsUtil

class AutoOpenCashSuccDialog @JvmOverloads constructor(context: Context) :
    BaseChainResponsibilityDialog(
        context,
        R.layout.cs_cl_result_auto_open_cash_succ_dialog
    ) {

    private var btnTv: TextView? = null

    private var text1: TextView? = null

    private var close: ImageView? = null

    var amountTv: TextView? = null

    /**
     * Calls show() first, then sets text1. Only this exact channel string selects the
     * credit-failed tip, and any other value, null included, selects the skip-credit tip.
     */
    fun fillData(trafficChannel: String?) {
        this.show()
        if (TextUtils.equals(
                "CALLBACK_USER_SELF_CREDIT_REJECT_JOB", trafficChannel
            )
        ) {
            text1?.text =
                BaseApplication.get().getString(R.string.cs_cl_credit_failed_and_success_tips)
        } else {
            text1?.text =
                BaseApplication.get().getString(R.string.cs_cl_skip_credit_and_success_tips)
        }
    }

    override fun handlerChain() {
        // When the stored flag is set, hand over to the next dialog in the chain
        if (SPUtils.getInstance().getBoolean(AppConfig.getSkipPopUpKey(), false)) {
            nextChain?.handlerChain()
            return
        }
        // The callback receives this dialog so it can act on it once the response arrives on the
        // main thread.
        val queryPopUpsReq = QueryPopUpsReq(11)
        CreditRepository.getInstance().api.queryPopUps(queryPopUpsReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AutoOpenCashSuccPopUpCallback(this))
    }

    override fun initViews() {
        btnTv = findViewById<TextView?>(R.id.btnTv)
        text1 = findViewById<TextView?>(R.id.text1)
        close = findViewById<ImageView?>(R.id.close)
        amountTv = findViewById<TextView?>(R.id.amountTv)
        close?.let {
            setDebouncedClickListener(View.OnClickListener {
                dismiss()
            }, it)
        }

        btnTv?.let { button ->
            setDebouncedClickListener(View.OnClickListener { v -> onActionClick(v) }, button)
        }
    }

    /**
     * Logs the click under the runtime class name, dismisses, then routes. A null or empty
     * loanProduct goes to the home screen with tab set to finance. Otherwise the loan credit
     * service starts a default borrow with the activity's fragment manager.
     */
    fun onActionClick(view: View?) {
        StatisticsUtil.getInstance().trackClickElement(
            "${this.javaClass.simpleName}_element_click",
            "FlexiResult Pay",
            ""
        )
        dismiss()
        if (TextUtils.isEmpty(loanProduct)) {
            ScreenHelpers.navigateWithString(
                "/main/home",
                "tab",
                "finance"
            )
        } else {
            // When getActivity returns null, nothing is navigated, but the dialog has already been
            // dismissed.
            getActivity(context)?.run {
                ((ScreenHelpers.navigateNonNull(
                    "/credit_score/loan_credit_service",
                    "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                ) as ILoanCreditService).also {
                    CommonUtils.startBorrowDefault(
                        it,
                        this.supportFragmentManager,
                        loanProduct,
                    )
                })
            }
        }
    }
}
