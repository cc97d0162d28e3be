/*
 * Shows a centered dialog with a day count in a custom numeric font. Its action button either
 * opens the home screen's finance tab or, when loanProduct is non-empty, starts the credit-default
 * flow through an ILoanCreditService. The close icon only dismisses. Both buttons are wired in
 * initViews, which must run after the layout is inflated so that findViewById finds the views.
 */
package com.galviza.jalrevo.credit.ui.dialog

import router.RouterUtils as RouterHelper
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.custom_view.dialog.BaseChainResponsibilityDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import csres.CsIds
import csres.CsLayouts
import app.util.CommonUtils.applyFontByName
import viewutil.ViewUtils
import com.horcrux.svg.ScreenHelpers
import android.widget.TextView

class CLBorrowDayExtendedDialog(context: Context, private val daysNum: Int) : BaseChainResponsibilityDialog(context, CsLayouts.cs_borrow_day_extended_dialog) {

    override fun initViews() {
        val window = window
        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        // The width is the screen width minus 32dp, giving 16dp of margin on each side; for
        // example, a 1080px screen at density 3 gives 1080 - 96 = 984px.
        params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        applyFontByName(findViewById(CsIds.days), "fonts/JalreVoNum-Bold.ttf")
        (findViewById(CsIds.days) as TextView).text = daysNum.toString()
        ViewUtils.setClickListeners({ view ->
            when (view.id) {
                CsIds.action_btn -> {
                    // isEmpty is true for both null and "", so either one sends the user to the
                    // finance tab instead of the credit flow.
                    if (TextUtils.isEmpty(loanProduct)) {
                        RouterHelper.navigate("/main/home", "tab", "finance")
                    } else {
                        // When no activity can be resolved from the context, nothing is started,
                        // but the dialog is still dismissed below.
                        getActivity(context)?.let {
                            val creditService = ScreenHelpers.navigateNonNull("/credit_score/loan_credit_service",
                                "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService") as ILoanCreditService
                            creditService.startCreditDefault(it.supportFragmentManager, loanProduct)
                        }
                    }
                    // This runs after either branch, so the dialog closes whichever route was
                    // taken.
                    dismiss()
                }
                CsIds.close -> {
                    dismiss()
                }
            }
        }, findViewById<PpButton>(CsIds.action_btn), findViewById<IconicsImageView>(CsIds.close))
    }

    override fun handlerChain() {
    }
}
