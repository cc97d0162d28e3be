/*
 * Shows the result of an installment loan review and lets the user go straight on to borrow.
 * fillData writes the credit quota, the daily interest rate, the maximum loan days and the term
 * layout into the views. initViews centres the window, applies the bottom-in animation and sets
 * its width from the screen width less 48.dp. The borrow button depends on the product passed to
 * setLoanProduct before the tap. With no product it opens the home finance tab. With a product it
 * starts the borrow flow through ILoanCreditService for that product.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.util.ScreenUtils
import java.text.DecimalFormat

class OpenInstallmentLoanReviewSuccDialog(context: Context) : BaseDialog(context, R.layout.cs_cl_dialog_review_open_installment_succ) {
    private var iv_borrow: PpButton? = null
    private var tvPeriodDialog: TextView? = null
    private var tvLoanableTerm: TextView? = null
    private var tvLoanableAmount: TextView? = null
    private var interest: TextView? = null
    private var iiv_close: ImageView? = null
    /**
     * A null or empty value sends the borrow button to the home finance tab instead of the borrow
     * flow.
     */
    private var loanProduct: String? = null

    private fun findViews() {
        iv_borrow = findViewById(R.id.iv_borrow)
        tvPeriodDialog = findViewById(R.id.tvPeriodDialog)
        tvLoanableTerm = findViewById(R.id.tvLoanableTerm)
        tvLoanableAmount = findViewById(R.id.tvLoanableAmount)
        interest = findViewById(R.id.interest)
        iiv_close = findViewById(R.id.iiv_close)
    }

    override fun initViews() {
        findViews()
        window?.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.dialog_bottom_in_out)
            //设置弹出框的大小,宽度为屏幕宽度减去48dp,高度为包裹自己的大小
            val params = attributes
            // For example, on a 1080-pixel-wide screen where 48.dp yields 144, the dialog is 936
            // pixels wide.
            params.width = ScreenUtils.getScreenWidth() - 48.dp
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The attributes are assigned back so that the window applies the new size.
            attributes = params
        }

        iiv_close?.let { closeView ->
            setDebouncedClickListener(View.OnClickListener {
                dismiss()
            }, closeView)
        }

        iv_borrow?.let { borrowView ->
            setDebouncedClickListener(View.OnClickListener { v -> borrowOnClick(v) }, borrowView)
        }
    }

    fun setLoanProduct(loanProduct: String?) {
        this.loanProduct = loanProduct
    }

    fun fillData(data: QueryLoanDialogPopUpsBean.AdjustQuotaBusinessResDto) {
        fillData(data.creditQuota,data.interestRatio,data.loanAmount,data.maxLoanDays,data.term,data.termSpan,data.termSpanUnit)
    }

    fun fillData(creditQuota: Long?, interestRatio: Double?, loanAmount: Long?, maxLoanDays: Int?, term: Int?, termSpan:Int?, termSpanUnit:String?) {
        // The pattern multiplies by 100, so 0.0005 shows as "0.05%", and a null ratio shows as
        // "0.00%".
        val decimalFormat = DecimalFormat("0.00%")
        interest?.text = "Daily interest ${decimalFormat.format(interestRatio ?: 0.0)}"
        // A null quota is shown as 0.
        tvLoanableAmount?.text = CommonUtils.formatCurrencyNoDecimals(creditQuota ?: 0, true)
        // maxLoanDays is shown as it is, with no unit or formatting.
        tvLoanableTerm?.text = "$maxLoanDays"
        // Only "D" gives days, and any other unit, null included, gives months. For example, term
        // 3, termSpan 30 and unit "D" show "3 Terms, 30 days/term".
        val s = if(termSpanUnit == "D") " days/term" else " month/term"
        tvPeriodDialog?.text = "$term Terms, ${termSpan}$s"
    }

    fun borrowOnClick(view: View?) {
        // isEmpty is true for both null and "", so either one takes the home route.
        if ( TextUtils.isEmpty(loanProduct)) {
            ARouter.getInstance().build("/main/home")
                .withString("tab", "finance")
                .navigation()
        } else {
            // The route result is cast to ILoanCreditService, and nothing is started if
            // getActivity finds no activity for this context.
            getActivity(context)?.let {
                (ARouter.getInstance().build("/credit_score/loan_credit_service").navigation()
                        as ILoanCreditService).startBorrow(it.supportFragmentManager, loanProduct)
            }
        }
        // The dialog is dismissed on both paths, after navigation has started.
        dismiss()
    }
}
