/*
 * Shows a dialog with a granted credit quota, a one-touch borrow view and a button that leads into
 * borrowing. fillData shows the dialog, writes the amount and starts a first-loan query whose
 * result goes to OneTouchBorrowDialogCallback. As a link in a chain of dialogs, handlerChain
 * either passes straight on to the next link when a stored no-more-pop-ups flag is set, or asks
 * the backend about pop-ups and hands the reply to OpenCashSuccPopUpCallback on the main thread.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.cache.CreditRepository
import com.galviza.jalrevo.credit.logicmanager.OneTouchBorrowManager
import app.loan.BorrowHelper
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.res.ids2.StringResIds
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setDebouncedClickListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.bean.rsp.QueryPopUpsReq
import com.galviza.jalrevo.credit.ui.view.OneTouchBorrowView
import com.galviza.jalrevo.custom_view.dialog.BaseChainResponsibilityDialog
import com.galviza.jalrevo.util.SPUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OpenCashSuccDialog @JvmOverloads constructor(context: Context) : BaseChainResponsibilityDialog(context, LayoutResources.cs_cl_result_open_cash_succ_dialog) {
    private var close: ImageView? = null
    private var text1: TextView? = null
    internal var text2: TextView? = null
    internal var amountTv: TextView? = null
    internal var btnTv: TextView? = null
    internal var oneTouchBorrowView: OneTouchBorrowView? = null
    /**
     * Each view field is assigned only here, so the fields stay null until initViews has run.
     */
    private fun findViews() {
        oneTouchBorrowView = findViewById(IdResources.oneTouchBorrowView)
        btnTv = findViewById(IdResources.btnTv)
        text2 = findViewById(IdResources.text2)
        amountTv = findViewById(IdResources.amountTv)
        text1 = findViewById(IdResources.text1)
        close = findViewById(IdResources.close)
    }

    fun fillData(creditQuota: Long, productSubId: Int) {
        show()
        // The null check skips the amount when findViews has not yet assigned amountTv.
        if (amountTv != null) {
            amountTv!!.text = CommonUtils.formatCurrencyNoDecimals(creditQuota, true)
        }
        // Queries first-loan data for productSubId, passing 22 and null as given; the callback
        // receives this dialog.
        OneTouchBorrowManager.getInstance()
                .queryFirstLoan(productSubId, 22, null, OneTouchBorrowDialogCallback(this))
    }

    override fun handlerChain() {
        // The stored flag defaults to false when absent. When it is true, this dialog is skipped
        // and the chain continues without a network call.
        val isNoMorePopUps = SPUtils.getInstance().getBoolean(AppConfig.notLongerPopUps, false)
        if (isNoMorePopUps) {
            if (nextChain != null) {
                nextChain!!.handlerChain()
            }
            return
        }
        // queryPopUps runs with QueryPopUpsReq(11) on the IO scheduler, and its result is
        // delivered to the callback on the main thread.
        CreditRepository.getInstance().api
                .queryPopUps(QueryPopUpsReq(11)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(OpenCashSuccPopUpCallback(this))
    }

    override fun initViews() {
        findViews()
        text1?.setText(context.getString( StringResIds.cs_you_get_flexi_loan_amount))
        close?.let {
            setDebouncedClickListener(View.OnClickListener {

                dismiss()
            }, it)
        }
        btnTv?.let {
            setDebouncedClickListener(View.OnClickListener { v -> onSecondViewClick(v) }, it)
        }
        // Applies the bundled numeric font to the amount text; the call receives amountTv even
        // when it is null.
        CommonUtils.applyFontByName(amountTv, "fonts/JalreVoNum-Bold.ttf")
    }

    /**
     * Records a click event named after the runtime class, dismisses, then routes. An empty or
     * null loanProduct opens the home screen on the finance tab; otherwise the loan credit service
     * is fetched through the router and a default borrow flow is started for that product.
     */
    fun onSecondViewClick(view: View?) {
        StatisticsUtil.getInstance().trackClickElement("${this.javaClass.simpleName}_element_click", "FlexiResult Pay","")
        dismiss()
        if (TextUtils.isEmpty(loanProduct)) {
            ScreenHelpers.navigateWithString("/main/home",
                    "tab","finance")
        } else {
            // The borrow flow needs the activity's fragment manager, so nothing starts after
            // dismissing when getActivity finds no activity for this context.
            getActivity(context)?.let { activity ->
                val iLoanCreditService = ScreenHelpers.navigateNonNull("/credit_score/loan_credit_service",
                        "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService") as ILoanCreditService
                BorrowHelper.startBorrowDefault(iLoanCreditService, activity.supportFragmentManager, loanProduct,null,null)
            }


        }
    }
}
