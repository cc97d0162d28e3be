/*
 * A blocking dialog that shows the amount still owed on an outstanding loan, built from one
 * OutstandingContentInfoV2. initViews makes it non-cancellable, picks a PENDING or OVERDUE state
 * by comparing the repayment time with the current clock, fills the texts, colors the buttons for
 * that state, and wires the click handlers. The close and cancel handlers just dismiss. The repay
 * handler chooses a destination from the link, the first account and its bill count, then
 * dismisses.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.resources7.ColorIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.IntentFactory
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.apm.launchcounter.util.LoanRepayUtils
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.credit.bean.OutstandingContentInfoV2
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.colorInt

/**
 * 开始借钱前检测 是否还有未偿还的贷款
 */
class BorrowPreCheckRepaymentDialog(
    private val dialogContext: Context,
    private val outstandingInfo: OutstandingContentInfoV2
) : BaseDialog(dialogContext, LayoutIds.cs_dialog_borrow_precheck_repayment) {

    /**
     * Views are looked up lazily on first use and are nullable, so each use goes through ?. and a
     * view missing from the layout is skipped rather than crashing.
     */
    private val tvDesc: TextView? by lazy { findViewById<TextView>(ViewIds.tvDesc) }
    private val tvTitle: TextView? by lazy { findViewById<TextView>(ViewIds.tvTitle) }
    private val tvOverdueLabel: TextView? by lazy { findViewById<TextView>(ViewIds.tvOverdueLabel) }
    private val tvOverdueAmount: TextView? by lazy { findViewById<TextView>(ViewIds.tvOverdueAmount) }
    private val btnCancel: PpButton? by lazy { findViewById<PpButton>(ViewIds.btnCancel) }
    private val btnRepay: PpButton? by lazy { findViewById<PpButton>(ViewIds.btnRepay) }
    private val ivClose: View? by lazy { findViewById<View>(ViewIds.ivClose) }

    override fun initViews() {
        // Turning off both back-press cancel and outside-tap cancel leaves the click handlers in
        // the companion object as the way this class closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The state is resolved first and passed in because bindContent applies the state colors
        // last, after all texts are set.
        bindContent(resolveState(outstandingInfo))
        bindActions()
    }

    private fun bindContent(state: RepaymentState) {
        // 金额
        val totalRepayAmount = resolveAmount(outstandingInfo)
        // A null amount reaches the formatter as 0 through resolveAmount.
        tvOverdueAmount?.text = CommonUtils.formatCurrency(totalRepayAmount, true)

        // 标题
        if (!TextUtils.isEmpty(outstandingInfo.dialogTitle)) {
            // The title, message and subtitle replace the layout's text only when non-empty, so
            // null or "" keeps whatever the layout defines.
            tvTitle?.text = outstandingInfo.dialogTitle
        }

        // 描述
        if (!TextUtils.isEmpty(outstandingInfo.dialogMessage)) {
            tvDesc?.text = outstandingInfo.dialogMessage
        }

        // 金额描述
        if (!TextUtils.isEmpty(outstandingInfo.dialogSubTitle)) {
            tvOverdueLabel?.text = outstandingInfo.dialogSubTitle
        }

        // 按钮
        if (!outstandingInfo.button.isNullOrBlank()) {
            // This check uses isNullOrBlank, so a whitespace-only label also keeps the layout's
            // button text, unlike the isEmpty checks above.
            btnRepay?.text = outstandingInfo.button
        }

        applyState(state)
    }

    private fun resolveDueDateText(info: OutstandingContentInfoV2): String {
        return dialogContext.getString(
            ResourceIds.cs_borrow_precheck_due_on,
            formatDueDate(info.repaymentDateStamp)
        )
    }

    private fun formatDueDate(repaymentDate: Long?): String {
        // A missing timestamp is formatted as epoch 0.
        val date = repaymentDate ?: 0L
        return CommonUtils.transformDateFormat(date, DATE_FORMAT_MONTH_DAY)
    }

    private fun resolveState(info: OutstandingContentInfoV2): RepaymentState {
        // A null repayment time becomes 0, which is always earlier than the clock, so missing data
        // yields OVERDUE. The comparison is strict, so a time exactly equal to now is still
        // PENDING.
        val repaymentTime = info.getRepaymentTime() ?: 0L
        return if (repaymentTime < System.currentTimeMillis()) {
            RepaymentState.OVERDUE
        } else {
            RepaymentState.PENDING
        }
    }

    private fun applyState(state: RepaymentState) {

        // Overdue uses the overdue color on both buttons and the error color on the amount.
        // Otherwise both buttons use the main color, with white text on the repay button in both
        // cases.
        if (state == RepaymentState.OVERDUE) {
            // 逾期样式
            setButtonTheme(btnCancel, ColorRes2.ppColorErrorBackground, ColorIds.cs_overdue_txt_color)
            setButtonTheme(btnRepay, ColorIds.cs_overdue_txt_color, ColorRes2.ppColorButtonTextWhite)
            tvOverdueAmount?.setTextColor(ColorRes2.ppColorError.colorInt(context))
        } else {
            // 普通样式
            setButtonTheme(btnCancel, ColorRes2.ppColorFlexiCashSecondary, ColorIds.cs_cl_main_color)
            setButtonTheme(btnRepay, ColorIds.cs_cl_main_color, ColorRes2.ppColorButtonTextWhite)
            tvOverdueAmount?.setTextColor(ColorRes2.ppColorTextPrimary.colorInt(context))
        }
    }

    private fun resolveAmount(info: OutstandingContentInfoV2): Long {
        return info.amount ?: 0L
    }

    private fun setButtonTheme(
        button: PpButton?,
        @ColorRes backgroundColorRes: Int,
        @ColorRes textColorRes: Int
    ) {
        button?.apply {
            // ColorStateList.valueOf gives one tint for every view state, so pressed and disabled
            // states show the same background. Colors are resolved through dialogContext.
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(dialogContext, backgroundColorRes))
            setTextColor(ContextCompat.getColor(dialogContext, textColorRes))
        }
    }

    private fun bindActions() {
        // Each listener is debounced and forwards to a static handler in the companion, passing
        // this dialog so the handler can read outstandingInfo and dismiss it.
        ivClose?.let { setDebouncedClickListener(View.OnClickListener { v -> onCloseClick(this, v) }, it) }
        btnCancel?.let { setDebouncedClickListener(View.OnClickListener { v -> onCancelClick(this, v) }, it) }
        // 前往还款
        btnRepay?.let { button ->
            setDebouncedClickListener(View.OnClickListener { v -> onRepayClick(this, v) }, button)
        }
    }

    /** 页面状态 */
    private enum class RepaymentState {
        PENDING,
        OVERDUE
    }

    companion object {
        /**
         * SimpleDateFormat-style pattern, an abbreviated month followed by a two-digit day, used
         * by formatDueDate.
         */
        private const val DATE_FORMAT_MONTH_DAY = "MMM dd"

        @JvmStatic
        fun onCloseClick(dialog: BorrowPreCheckRepaymentDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onCancelClick(dialog: BorrowPreCheckRepaymentDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onRepayClick(dialog: BorrowPreCheckRepaymentDialog, view: View?) {
            // First outstanding account, or null when the list is null or empty. takeIf guards
            // get(0) against an empty list.
            val account = dialog.outstandingInfo.outstandingAccounts.takeIf { !it.isNullOrEmpty() }?.get(0)
            // Order matters: a non-empty androidLink wins over every other branch, and after
            // it an account with pending bills opens the loan home repayment tab.
            when {
                // 跳转URL
                !TextUtils.isEmpty(dialog.outstandingInfo.androidLink) -> {
                    IntentFactory.openLink(dialog.context, dialog.outstandingInfo.androidLink)
                }
                // 存在未还贷款账户
                (account?.outstandingBillCount ?: 0) > 0 -> {
                    // SINGLE_TOP makes an existing loan home instance already on top receive the
                    // intent instead of stacking a new one.
                    ARouter.getInstance().build("/credit_score/loan_home_activity")
                        .withString("tab", "repayment")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation()
                }
                // 无待还账单
                account != null -> {
                    // Reached when an account exists but its bill count is null or zero. The whole
                    // account list is handed over, not just the first entry.
                    LoanRepayUtils.goToRepay(dialog.context, dialog.outstandingInfo.outstandingAccounts)
                }
                else -> {
                    // With no account at all, this opens the same repayment tab as the
                    // pending-bill branch.
                    ARouter.getInstance().build("/credit_score/loan_home_activity")
                        .withString("tab", "repayment")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation()
                }
            }
            // The dismiss runs after whichever branch ran, so the dialog always closes once a
            // repay route is started.
            dialog.dismiss()
        }
    }

}
