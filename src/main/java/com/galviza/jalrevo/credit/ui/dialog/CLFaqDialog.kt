/*
 * A bottom-anchored, full-width sheet with three text actions. "Expense" opens the interest detail
 * screen with ratios taken from the bill's repayment plan. "Loan detail" opens the React Native
 * "LoanOverview" page with the bill's loanNo. "Cancel" closes the sheet. Every action dismisses
 * the sheet. A focus callback re-requests layout if the window comes up unmeasured.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import viewutil.ViewUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.bean.resp.CLCurrentBillData
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.galviza.jalrevo.util.ToastUtils
import app.drawee.AppUtils2
import app.account.res.ResourceIds
import creditres.ResourceLayouts
import app.res.StyleRes as AnimationIds

class CLFaqDialog(context: Context, private val mData: CLCurrentBillData?, private val billId: Long?) : BaseDialog(context, ResourceLayouts.cs_cl_faq_dialog_layout) {

    private fun setListener() {
        ViewUtils.setClickListener(findViewById<TextView>(ResourceIds.expense_tv)) {
            if (mData != null) {
                // Only the first repayment plan entry is read, and a null interest or penalty
                // ratio is sent as 0.0.
                if (!mData.repaymentPlanBOList.isNullOrEmpty()) {
                    val detail = mData.repaymentPlanBOList!![0]
                    ARouter.getInstance().build("/credit_score/cl_interest_detail_activity")
                        .withDouble("cl_bill_interest", detail.interestRatio ?: 0.0)
                        .withDouble("cl_bill_penalty_interest", detail.penaltyRatio ?: 0.0)
                        .navigation()
                } else {
                    ToastUtils.showLong("repaymentPlanBOList is null")
                }
            } else {
                // Missing bill data and an empty plan list both show the same toast.
                ToastUtils.showLong("repaymentPlanBOList is null")
            }
            // The sheet is dismissed even when only the toast was shown.
            dismiss()
        }
        ViewUtils.setClickListener(findViewById<TextView>(ResourceIds.load_detail_tv)) {
            val bundle = Bundle()
            // A null mData puts a null loanNo into the bundle; the page is still opened.
            bundle.putString("loanNo", mData?.loanNo)
            AppUtils2.goToRnPage(bundle, "LoanOverview")
            dismiss()
        }
        ViewUtils.setClickListener(findViewById<TextView>(ResourceIds.cancel_tv)) { dismiss() }
    }

    override fun initViews() {
        val window = this.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(AnimationIds.dialog_bottom_in_out)
            val layoutParams = window.attributes
            layoutParams.width = ScreenUtils.getScreenWidth()
            layoutParams.height =  ViewGroup.LayoutParams.WRAP_CONTENT
            // Writing the attributes back is what applies the new width and height to the window.
            window.attributes = layoutParams
        }
        setListener()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
       // If the decor view still has a zero width or height when focus arrives, requestLayout
       // forces another measure and layout pass, so the sheet does not stay invisible.
       if (hasFocus && window != null){
           if(window?.decorView?.height == 0 || (window?.decorView?.width == 0)){
               window?.decorView?.requestLayout()
           }
       }
    }
}
