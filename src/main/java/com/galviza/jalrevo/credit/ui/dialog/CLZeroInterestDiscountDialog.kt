/*
 * Shows a centred, screen-wide promotion dialog with a close icon and a borrow button, both
 * debounced. A borrow tap closes the dialog first. Then, depending on whether loanProduct is
 * empty, it either opens the home route or starts the default borrow flow for that product through
 * the loan credit service.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.device.CommonUtils as LoanCreditHelper
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.text.UtilHelpers
import app.view.setDebouncedClickListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils

class CLZeroInterestDiscountDialog(context: Context?, val loanProduct: String?) :
    BaseDialog(context, LayoutResources.cs_cl_zero_interest_discount_dialog_layout) {

    private var tv_borrow_amount: TextView? = null

    private var icon_close: ImageView? = null

    override fun initViews() {
        findViews()
        // window!! throws if the dialog has no window at this point.
        window!!.apply {
            setGravity(Gravity.CENTER)
            attributes.apply {
                width = ScreenUtils.getScreenWidth()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        icon_close?.let { view ->
            setDebouncedClickListener({ v -> onCloseClick(v) }, view)
        }
        tv_borrow_amount?.let { view ->
            setDebouncedClickListener({ v -> onBorrowClick(v) }, view)
        }
    }

    private fun findViews() {
        icon_close = findViewById(IdResources.icon_close)
        tv_borrow_amount = findViewById(IdResources.tv_borrow_amount)
    }

    fun onCloseClick(view: View?) {
        dismiss()
    }

    fun onBorrowClick(view: View?) {
        dismiss()
        // TextUtils.isEmpty treats null and "" alike, so both send the user to /main/home with
        // source CASH_LOAN_HOME_CARD and tab finance.
        if (TextUtils.isEmpty(loanProduct)) {
            UtilHelpers.navigateToRoute("/main/home", "source", "CASH_LOAN_HOME_CARD", "tab", "finance")
        } else {
            // If no activity can be found from the context, nothing starts. The cast below
            // requires the route to resolve to an ILoanCreditService.
            getActivity(context)?.let { activity ->
                val iLoanCreditService = ScreenHelpers.navigateNonNull(
                    "/credit_score/loan_credit_service",
                    "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                ) as ILoanCreditService
                LoanCreditHelper.startBorrowDefault(
                    iLoanCreditService,
                    activity.supportFragmentManager,
                    loanProduct
                )
            }
        }
    }
}
