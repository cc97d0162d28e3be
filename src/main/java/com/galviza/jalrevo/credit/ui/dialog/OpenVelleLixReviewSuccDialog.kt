/*
 * Shows a centered dialog with a loan offer's daily interest, loanable amount and term, plus close
 * and borrow buttons. initViews finds the views and sizes the window. fillData writes text only
 * into views that initViews has already found; calls made earlier write nothing. setLoanProduct
 * decides where the borrow button leads: the home finance tab when no product is set, otherwise a
 * default borrow flow for that product.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.loan.BorrowHelper
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.resources9.StyleIds
import spans.EventPoster
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.util.ScreenUtils
import java.text.DecimalFormat
import java.text.Format

class OpenVelleLixReviewSuccDialog(context: Context) : BaseDialog(context, LayoutResources.cs_cl_dialog_review_open_cash_loan_succ) {
    /**
     * Stays null until setLoanProduct is called, which makes the borrow button route to the home
     * screen.
     */
    private var loanProduct:String?=null
    private var tvInterest: TextView? = null
    private var tvLoanableAmount: TextView? = null
    private var tvLoanableTerm: TextView? = null
    private var iv_borrow: PpButton? = null
    private var iiv_close: ImageView? = null

    fun setLoanProduct(loanProduct: String?) {
        this.loanProduct = loanProduct
    }

    private fun findViews() {
        iv_borrow = findViewById(IdResources.iv_borrow)
        tvLoanableTerm = findViewById(IdResources.tvLoanableTerm)
        tvLoanableAmount = findViewById(IdResources.tvLoanableAmount)
        tvInterest = findViewById(IdResources.tvInterest)
        iiv_close = findViewById(IdResources.iiv_close)
    }

    /**
     * Unpacks the optional business info; a null bean passes nulls for all three values.
     */
    fun fillData(data: QueryLoanDialogPopUpsBean.BusinessInfo?) {
       fillData(data?.cashCreditQuota,data?.minInterestRatio,data?.loanPeriods)
    }

    fun fillData(creditQuota: Long?, interestRatio: Double?, maxLoanDays: Int?) {
        // "0.00%" multiplies by 100 and keeps two decimals, so 0.0005 becomes "0.05%"; a null
        // ratio formats 0L as "0.00%". The result is written after the "Daily interest " prefix.
        val doublePercentFormat: Format = DecimalFormat("0.00%")

        tvInterest?.let {
            EventPoster.setTextWithPrefix("Daily interest ", doublePercentFormat.format(interestRatio ?: 0L), it)
        }
        // A null quota is shown as a formatted zero without decimals.
        tvLoanableAmount?.text = CommonUtils.formatCurrencyNoDecimals(creditQuota ?: 0, true)
        // The term is written as plain digits, so 30 becomes "30".
        tvLoanableTerm?.text = maxLoanDays.toString()
    }


    override fun initViews() {
        findViews()
        // When getWindow returns null, the window keeps its default placement and size.
        getWindow()?.let { window ->
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(StyleIds.dialog_bottom_in_out)
            window.getAttributes().apply {
                // The width is the screen width less 48.getDp(), and the height wraps the content;
                // the attributes are assigned back so the change takes effect.
                width = (ScreenUtils.getScreenWidth() - 48.getDp())
                height = WindowManager.LayoutParams.WRAP_CONTENT
                window.setAttributes(this)
            }
        }

        iiv_close?.let {
            setDebouncedClickListener(
                    View.OnClickListener {
                        dismiss()
                    }, it
            )
        }
        iv_borrow?.let {
            setDebouncedClickListener(
                    View.OnClickListener { v -> onSecondViewClick(v) }, it
            )
        }

    }

    /**
     * Dismisses first, then routes according to loanProduct.
     */
    fun onSecondViewClick(view: View?) {
        dismiss()
        // An empty or null loanProduct, the value until setLoanProduct is called, routes to the
        // home screen with the finance tab.
        if (TextUtils.isEmpty(loanProduct)) {
            ScreenHelpers.navigateWithString(
                    "/main/home",
                    "tab",
                    "finance"
            )


        } else {
            // The borrow flow needs the hosting activity's fragment manager, so nothing starts
            // when getActivity finds no activity for this context; otherwise the routed loan
            // credit service and loanProduct are passed to the default borrow flow.
            getActivity(context)?.let { activity ->
                val iLoanCreditService = ScreenHelpers.navigateNonNull(
                        "/credit_score/loan_credit_service",
                        "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                ) as ILoanCreditService
                BorrowHelper.startBorrowDefault(
                        iLoanCreditService,
                        activity.supportFragmentManager,
                        loanProduct,
                        null,
                        null
                )
            }
        }
    }
}
