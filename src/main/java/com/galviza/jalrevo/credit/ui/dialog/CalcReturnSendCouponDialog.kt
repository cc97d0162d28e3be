/*
 * Shows a coupon offer from a CalcReturnSendCouponDTO: its percentage discount, the maximum
 * reduction and how many days it stays valid, plus close and borrow buttons. initViews binds the
 * views, fills the text once from couponResp and wires the debounced clicks. With no couponResp,
 * every number falls back to zero and the borrow tap only closes the dialog. The borrow tap and
 * the companion onBorrowClick run the same steps.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.device.CommonUtils as LoanCreditHelper
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.res.ids2.StringResIds
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.blankj.utilcode.util.SpanUtils

class CalcReturnSendCouponDialog(context: Context, private val couponResp: QueryLoanDialogPopUpsBean.CalcReturnSendCouponDTO? = null) : BaseDialog(context, LayoutResources.cs_cl_calc_return_send_coupon_dialog) {

    private var ivClose: ImageView? = null
    private var tvBorrow: TextView? = null
    private var tvCouponDiscount: TextView? = null
    private var tvCouponValid: TextView? = null
    private var tvCouponHint: TextView? = null

    override fun initViews() {
        ivClose = findViewById(IdResources.ivClose)
        tvBorrow = findViewById(IdResources.tvBorrow)
        tvCouponValid = findViewById(IdResources.tvCouponValid)
        tvCouponDiscount = findViewById(IdResources.tvCouponDiscount)
        tvCouponHint = findViewById(IdResources.tvCouponHint)

        val maxAmount = CommonUtils.formatCurrencyNoDecimals(couponResp?.maxReduceValue ?: 0L, true)
        val cutAmount = couponResp?.nominaValue ?: 0L
        val days = couponResp?.validDays ?: 0
        val loanProduct = couponResp?.loanProduct

        tvCouponHint?.text = context.getString(StringResIds.cs_cl_calc_return_send_coupon_max_amount, maxAmount)
        // nominaValue is divided by 100 using integer division, so both 1500 and 1550 show as "15%
        // off". The number is set at 32sp and " off" at 14sp.
        tvCouponDiscount?.text = SpanUtils().append("${cutAmount / 100}%").setFontSize(32, true).append(" off").setFontSize(14, true).create()
        tvCouponValid?.text = context.getString(StringResIds.cs_cl_calc_return_send_coupon_valid_days, days)

        tvBorrow?.let { view ->
            setDebouncedClickListener({
                dismiss()
                // A null or empty product only closes the dialog. Otherwise, the default borrow
                // flow starts for it, provided an activity is found from the context.
                if (TextUtils.isEmpty(loanProduct)) return@setDebouncedClickListener
                getActivity(context)?.let { activity ->
                    val iLoanCreditService = ScreenHelpers.navigateNonNull(
                        "/credit_score/loan_credit_service",
                        "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                    ) as ILoanCreditService
                    // The cast requires /credit_score/loan_credit_service to resolve to an
                    // ILoanCreditService. The activity's support fragment manager is passed to the
                    // flow along with the product.
                    LoanCreditHelper.startBorrowDefault(iLoanCreditService, activity.supportFragmentManager, loanProduct)
                }
            }, view)
        }
        ivClose?.let { view ->
            setDebouncedClickListener({
                dismiss()
            }, view)
        }
    }

    companion object {
        /**
         * The borrow button as the shared click listener delivers it: the same step as its click
         * in initViews (close, then start the default borrow flow of the product, if any).
         */
        @JvmStatic
        fun onBorrowClick(dialog: CalcReturnSendCouponDialog, loanProduct: String?, view: View) {
            // Dismisses before the empty check, so the dialog closes even when no flow starts.
            dialog.dismiss()
            if (TextUtils.isEmpty(loanProduct)) return
            dialog.getActivity(dialog.context)?.let { activity ->
                val iLoanCreditService = ScreenHelpers.navigateNonNull(
                    "/credit_score/loan_credit_service",
                    "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                ) as ILoanCreditService
                LoanCreditHelper.startBorrowDefault(iLoanCreditService, activity.supportFragmentManager, loanProduct)
            }
        }
    }
}
