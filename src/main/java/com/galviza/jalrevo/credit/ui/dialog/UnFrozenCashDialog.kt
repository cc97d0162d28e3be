/*
 * Popup inviting the user to borrow, with a close icon and a borrow button that share one click
 * listener. When loanProduct is empty, the borrow button opens the home screen's finance tab.
 * Otherwise it starts the default borrow flow for that product through the loan credit service
 * found by route, and then dismisses.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.custom_view.dialog.BaseChainResponsibilityDialog
import app.resources9.ResourceIds
import app.device.CommonUtils
import app.res.ids2.DrawableResources
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.view.setClickListeners

class UnFrozenCashDialog
@JvmOverloads constructor(context: Context) :
    BaseChainResponsibilityDialog(
        context,
        LayoutResources.cs_unfrozen_flexi_dialog
    ) {
    // Set by findViews during initViews and null before then.
    private var btnTv: TextView? = null
    private var close: ImageView? = null

    private fun findViews() {
        btnTv = findViewById(IdResources.btnTv)
        close = findViewById(IdResources.close)
    }

    override fun initViews() {
        findViews()
        btnTv?.text = context.getString(ResourceIds.core_borrow_now)
        btnTv?.setBackgroundResource(DrawableResources.cs_cl_borrow_txt_bg)
        // One listener serves both views, and the branch is chosen by the clicked view's id.
        setClickListeners(View.OnClickListener { v: View ->
            if (v.id == IdResources.close) {
                dismiss()
            } else if (v.id == IdResources.btnTv) {
                // TextUtils.isEmpty treats null as empty, so a missing product also goes to the
                // finance tab.
                if (TextUtils.isEmpty(loanProduct)) {
                    ScreenHelpers.navigateWithString("/main/home", "tab", "finance")
                } else {
                    // Without an activity from the context no borrow flow starts, but the dialog
                    // is still dismissed below. The route result is cast to ILoanCreditService,
                    // which throws if another type comes back.
                    getActivity(context)?.let { activity ->
                        val creditService = ScreenHelpers.navigateNonNull(
                            "/credit_score/loan_credit_service",
                            "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                        ) as ILoanCreditService
                        // The borrow flow gets the activity's supportFragmentManager and the
                        // product, with the last two arguments passed as null.
                        CommonUtils.startBorrowDefault(
                            creditService, activity.supportFragmentManager,
                            loanProduct.orEmpty(), null, null,
                        )
                    }
                }
                // Reached after either borrow route; a close tap dismisses in its own branch.
                dismiss()
            }
        }, btnTv, close)
    }

    override fun handlerChain() {
    }
}
