/*
 * Shows an offer to borrow on the other account type, in an installment or a single-repay look
 * chosen from a QueryCanBorrowAgainResp. initViews binds the views, sizes the window and wires one
 * click listener. fillData then fills the texts and backgrounds and sets mAccountType. Apply
 * dismisses the dialog and opens "LoanBorrowHome" with that value under "accountType". All view
 * fields are nullable and written with safe calls, so fillData changes nothing on screen until
 * initViews has bound them, yet mAccountType is still stored.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.drawee.AppUtils2
import app.res.ids2.DrawableResources
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.resources9.CoreResourceRefs
import app.resources9.StyleIds
import app.util.CommonUtils
import app.view.setClickListeners
import app.view.setVisibleOrGone
import app.view.styledText
import com.galviza.jalrevo.credit.bean.resp.QueryCanBorrowAgainResp
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class CLBorrowInstallmentAccountDialog : BaseDialog {
    private var clbiad_repay_line: View? = null
    private var clbiad_repay_title: TextView? = null
    private var clbiad_hand: ImageView? = null
    private var close: ImageView? = null
    private var apply: TextView? = null
    private var clbiad_days: TextView? = null
    private var clbiad_loan: TextView? = null
    private var clbiad_interest: TextView? = null
    private var clbiad_amount: TextView? = null
    private var clbiad_loan_type: TextView? = null
    private var clbiad_ll: View? = null
    private var clbiad_text1: TextView? = null

    /**
     * Stays 0 until fillData runs, so tapping apply before that sends 0.
     */
    var mAccountType = 0

    @JvmOverloads
    constructor(context: Context) : super(context, LayoutResources.cs_layout_borrow_installment_account_dialog)

    fun fillData(resp: QueryCanBorrowAgainResp,accountType: Int) {
        // The apply button opens the other account type than the current one
        mAccountType = if (accountType==7) 9 else 7
        val canBorrowAccountType = resp.data?.canBorrowAccountType
        // Only 9 selects the installment look; null data, a null field or any other value falls
        // through to the single-repay branch.
        if (canBorrowAccountType == 9) {
            clbiad_text1?.text = "Installment\nLoans"
            clbiad_repay_title?.setVisibleOrGone(true)
            val termConfig = resp.data?.loanConfig?.riskLevelResp
            if (termConfig != null) {
                // For example, term 3, termSpan 30 and unit "D" give "3 terms, 30 days/term". Any
                // other unit, null included, gives " month/term", and a missing term or span
                // leaves an empty gap. When termConfig is null the title is shown but keeps its
                // earlier text.
                clbiad_repay_title?.text =
                    "${termConfig?.term ?: ""} terms, ${termConfig?.termSpan ?: ""}${if (termConfig?.termSpanUnit == "D") " days/term" else " month/term"}"
            }
            clbiad_repay_line?.setVisibleOrGone(false)
            clbiad_ll?.setBackgroundResource(DrawableResources.cs_borrow_dialog_bg)
            clbiad_loan?.text = "Loan Period"
            // Two spans are joined: a muted label and the ratio in an accent colour, with a
            // different colour pair in each branch.
            clbiad_interest?.text = "Daily interest ".styledText(color = Color.parseColor("#906948"))
                .append(resp.data?.loanConfig?.loanRatioString.toString().styledText(color = Color.parseColor("#FF9900")))
            clbiad_hand?.setVisibleOrGone(true)
            apply?.setBackgroundResource(DrawableIds.cv_shape_rect_corner_12_bg_text_primary)
            clbiad_loan_type?.text = "Installment Loan"
            clbiad_loan_type?.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.cs_installment_succ_interest, 0, 0, 0)
        }else{
            clbiad_text1?.text = "Single Repay\nLoan"
            clbiad_repay_title?.setVisibleOrGone(false)
            clbiad_repay_line?.setVisibleOrGone(true)
            clbiad_ll?.setBackgroundResource(DrawableResources.cs_borrow_dialog_bg2)
            clbiad_loan?.text = "Loan Period"
            clbiad_interest?.text = "Daily interest ".styledText(color = Color.parseColor("#6F7B85"))
                .append(resp.data?.loanConfig?.loanRatioString.toString().styledText(color = Color.parseColor("#00A49A")))
            // INVISIBLE keeps the hand's space in the layout, whereas the installment branch makes
            // it visible.
            clbiad_hand?.visibility = View.INVISIBLE
            apply?.setBackgroundResource(CoreResourceRefs.core_rect_corner_12_bg_00a49a)
            clbiad_loan_type?.text = "Single Repay Loan"
            clbiad_loan_type?.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.cs_single_repay_loan_icon, 0, 0, 0)
        }
        // A missing available amount is formatted as 0. Both branches share this line and the
        // next.
        clbiad_amount?.text = CommonUtils.getAmountThousandNoPointWithCurrency(
            resp.data?.loanConfig?.availableAmount?:0,
            true
        ).styledText(bold = true)
        // The day count is drawn at size 26 and bold, followed by a smaller medium-weight " days"
        // suffix.
        clbiad_days?.text = "${resp.data?.loanConfig?.maxLoanDays}".styledText(fontSize = 26, bold = true)
            .append(" days".styledText(fontFamily = "sans-serif-medium", fontSize = 14))
    }


    override fun initViews() {
        clbiad_repay_line = findViewById(IdResources.clbiad_repay_line)
        clbiad_repay_title = findViewById(IdResources.clbiad_repay_title)
        clbiad_hand = findViewById(IdResources.clbiad_hand)
        apply = findViewById(IdResources.apply)
        clbiad_days = findViewById(IdResources.clbiad_days)
        clbiad_loan = findViewById(IdResources.clbiad_loan)
        clbiad_interest = findViewById(IdResources.clbiad_interest)
        clbiad_amount = findViewById(IdResources.clbiad_amount)
        clbiad_loan_type = findViewById(IdResources.clbiad_loan_type)
        clbiad_ll = findViewById(IdResources.clbiad_ll)

        clbiad_text1 = findViewById(IdResources.clbiad_text1)

        close = findViewById(IdResources.close)
        // Fails with an exception if the dialog has no window.
        val window = window!!
        window.run {
            setGravity(Gravity.CENTER)
            setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val lp = attributes
            // The width leaves 32dp in total for side margins. For example, a 1080px screen at
            // density 3 gives 1080 - 96 = 984px.
            lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32F)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // A single listener serves both close and apply, and it branches on the clicked view's id.
        View.OnClickListener { view ->
            when (view.id) {
                IdResources.close ->{
                    dismiss()
                }
                IdResources.apply ->{
                    // The dialog is dismissed before the page is opened, so it does not stay over
                    // the new page.
                    dismiss()
                    val bundle = Bundle()
                    bundle.putInt("accountType", mAccountType)
                    AppUtils2.goToRnPage(bundle, "LoanBorrowHome")
                }
            }
        }.setClickListeners(
            close,
            apply,
        )
    }

}
