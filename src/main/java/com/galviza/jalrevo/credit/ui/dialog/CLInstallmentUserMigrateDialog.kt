/*
 * Shows a centred notice whose image, message and button label are all chosen by ifJointDebit,
 * with a close icon that only dismisses the dialog. initViews looks up the views first, because
 * every later step writes through those fields. The main button dismisses the dialog and then
 * routes by loanProduct. With no product it goes to the finance tab of the home screen; otherwise
 * it asks the loan credit service to start the default borrow flow for that product.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.resources9.ResourceIds
import app.resources9.StyleIds
import app.res.ids2.DrawableResources
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.res.ids2.StringResIds
import app.view.setDebouncedClickListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.util.ScreenUtils

class CLInstallmentUserMigrateDialog(
    context: Context?,
    private val ifJointDebit: Boolean = false,
    private val loanProduct: String? = null
) : BaseDialog(context, LayoutResources.cs_cl_installment_user_migrate_dialog_layout) {

    /**
     * Filled by findViews at the start of initViews; each field stays null if the layout lacks the
     * id, and every use is null-checked.
     */
    private var btn_installment_user_migrate_btn: Button? = null
    private var tv_installment_user_migrate_content: TextView? = null
    private var iv_installment_user_migrate_title: ImageView? = null
    private var iv_installment_user_migrate_close: ImageView? = null

    private fun findViews() {
        btn_installment_user_migrate_btn =
            findViewById(IdResources.btn_installment_user_migrate_btn)
        tv_installment_user_migrate_content =
            findViewById(IdResources.tv_installment_user_migrate_content)
        iv_installment_user_migrate_title =
            findViewById(IdResources.iv_installment_user_migrate_title)
        iv_installment_user_migrate_close =
            findViewById(IdResources.iv_installment_user_migrate_close)
    }

    override fun initViews() {
        findViews()
        window?.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(StyleIds.dialog_bottom_in_out)
            attributes = attributes.apply {
                // The width is the screen width minus 48.dp, so the centred dialog leaves an equal
                // margin on each side.
                width = ScreenUtils.getScreenWidth() - 48.dp
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        // ifJointDebit selects matching values here and in the next two steps: the joint-debit
        // image, text and borrow label, or the other image, text and a plain OK label.
        iv_installment_user_migrate_title?.setImageResource(
            if (ifJointDebit)
                DrawableResources.cs_cl_received_multiple_loan_services
            else
                DrawableResources.cs_cl_borrowing_multiple_services_online
        )
        tv_installment_user_migrate_content?.text =
            context.getString(
                if (ifJointDebit)
                    StringResIds.cs_cl_installment_user_migrate_content_join_debit
                else
                    StringResIds.cs_cl_installment_user_migrate_content_no_join_debit
            )
        btn_installment_user_migrate_btn?.text =
            context.getString(
                if (ifJointDebit)
                    StringResIds.cs_cl_borrow
                else
                    ResourceIds.core_ok
            )

        iv_installment_user_migrate_close?.let { closeView ->
            setDebouncedClickListener({
                dismiss()
            }, closeView)
        }
        // The click goes through onSecondClick, which is public, so the same routing can also be
        // triggered directly.
        btn_installment_user_migrate_btn?.let { button ->
            setDebouncedClickListener({ v -> onSecondClick(v) }, button)
        }

    }

    fun onSecondClick(view: View?) {
        // The dialog is dismissed before navigating, so it is closed whichever route then runs.
        dismiss()
        // TextUtils.isEmpty treats both null and an empty string as no product, which sends the
        // user to the home finance tab.
        if (TextUtils.isEmpty(loanProduct)) {
            ScreenHelpers.navigateWithString("/main/home", "tab", "finance")
        } else {
            // If no activity is found for the context, nothing further happens after the dismiss.
            getActivity(context)?.let { activity ->
                val service = ScreenHelpers.navigateNonNull(
                    "/credit_score/loan_credit_service",
                    "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                ) as ILoanCreditService
                // The service receives the activity's fragment manager together with the non-empty
                // product code.
                service.startBorrowDefault(
                    activity.supportFragmentManager,
                    loanProduct
                )
            }
        }
    }
}
