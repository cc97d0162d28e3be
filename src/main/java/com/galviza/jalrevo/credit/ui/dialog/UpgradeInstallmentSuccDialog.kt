/*
 * A centered dialog announcing an upgraded installment quota. initViews finds the views, sizes the
 * window and attaches debounced listeners. fillData writes the quota, interest and term text into
 * the views; it changes nothing while they are still null, so it has to run after findViews. The
 * borrow click dismisses the dialog. It then goes to the home finance tab when no loan product is
 * set, or otherwise starts a borrow for that product through the loan credit service.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.resources9.StyleIds
import app.util.CommonUtils
import app.loan.BorrowHelper
import spans.EventPoster
import app.view.setDebouncedClickListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.util.ScreenUtils
import java.text.DecimalFormat

class UpgradeInstallmentSuccDialog(
    context: Context,
) : BaseDialog(context, LayoutResources.cs_cl_dialog_upgrade_installment_succ) {

    /**
     * Set through setLoanProduct; a null or empty value sends the borrow click to the home finance
     * tab instead of starting a borrow.
     */
    private var loanProduct: String? = null

    private var iiv_close: ImageView? = null
    private var iv_borrow: ImageView? = null

    private var tvPeriodDialog: TextView? = null
    private var tvLoanableTerm: TextView? = null
    private var tvLoanableAmount: TextView? = null
    private var interest: TextView? = null
    private var title: TextView? = null

    companion object {
        @JvmStatic
        fun onCloseClick(dialog : UpgradeInstallmentSuccDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onBorrowClick(dialog : UpgradeInstallmentSuccDialog, view: View) {
            // The dialog is dismissed before navigating, and if no activity is found, nothing
            // further happens.
            dialog.dismiss()
            // isEmpty is true for both null and "", so either value takes the home-tab route.
            if (TextUtils.isEmpty(dialog.loanProduct)) {
                ScreenHelpers.navigateWithString("/main/home", "tab", "finance")
                return
            }
            val activity = dialog.getActivity(dialog.context)
            if (activity != null) {
                val loanService = ScreenHelpers.navigateNonNull(
                    "/credit_score/loan_credit_service",
                    "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService") as ILoanCreditService
                BorrowHelper.startBorrow(loanService, activity.supportFragmentManager, dialog.loanProduct)
            }
        }
    }

    fun setLoanProduct(loanProduct: String?) {
        this.loanProduct = loanProduct
    }

    private fun findViews() {
        iv_borrow = findViewById(IdResources.iv_borrow)
        tvPeriodDialog = findViewById(IdResources.tvPeriodDialog)
        tvLoanableTerm = findViewById(IdResources.tvLoanableTerm)
        tvLoanableAmount = findViewById(IdResources.tvLoanableAmount)
        interest = findViewById(IdResources.interest)
        title = findViewById(IdResources.title)
        iiv_close = findViewById(IdResources.iiv_close)
    }

    /**
     * Unpacks the response into the raw overload; every field may be null and is handled there.
     */
    fun fillData(data: QueryLoanDialogPopUpsBean.AdjustQuotaBusinessResDto) {
        fillData(
            data.creditQuota,
            data.interestRatio,
            data.loanAmount,
            data.maxLoanDays,
            data.term,
            data.termSpan,
            data.termSpanUnit
        )
    }

    fun fillData(
        creditQuota: Long?,
        interestRatio: Double?,
        loanAmount: Long?,
        maxLoanDays: Int?,
        term: Int?,
        termSpan: Int?,
        termSpanUnit: String?
    ) {
        title?.let {
            // A null quota is formatted as 0.
            val approveFlex =  "${CommonUtils.formatCurrencyNoDecimals(creditQuota?:0L, true)}"
            ScreenHelpers.setJoinedText(
                "Approved of ", approveFlex,
                " installment amount waiting for you to experience", it
            )
        }
        // The percent pattern multiplies by 100 and keeps two decimals: 0.0005 becomes "0.05%",
        // and a null ratio becomes "0.00%".
        val format = DecimalFormat("0.00%")
        interest?.let {
            EventPoster.setFormattedText(
                "Daily interest ", format.format(interestRatio ?: 0.0),
                it,
            )
        }
        tvLoanableAmount?.text = "${CommonUtils.formatCurrencyNoDecimals(creditQuota?:0L, true)}"
        // No fallback here, so a null maxLoanDays is shown as "null".
        tvLoanableTerm?.text = "$maxLoanDays"

        // Only an exact "D" gives days; null or any other unit falls through to months. For
        // example, term 3, termSpan 30 and unit "D" give "3 Terms, 30 days/term".
        val dayText = if (termSpanUnit == "D") {
            " days/term"
        } else {
            " month/term"
        }
        tvPeriodDialog?.text = "${term} Terms, ${termSpan}${dayText}"
    }

    override fun initViews() {
        findViews()
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val params = it.attributes
            // The width is the screen width minus 48 dp; with centered gravity this leaves 24 dp
            // on each side.
            params.width = ScreenUtils.getScreenWidth() - 48.getDp()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setAttributes(params)
        }

        // A listener is attached only when its view was found.
        iiv_close?.let {
            setDebouncedClickListener({ view -> onCloseClick(this, view) }, it)
        }
        iv_borrow?.let {
            setDebouncedClickListener({ view -> onBorrowClick(this, view) }, it)
        }
    }
}
