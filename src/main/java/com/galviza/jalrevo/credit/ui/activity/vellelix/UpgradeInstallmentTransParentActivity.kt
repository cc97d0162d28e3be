/*
 * Transparent host screen for the installment upgrade flow, driven by dialogs: setupView shows the
 * claim dialog at once, and handleState moves between checking, success and failure. Checking arms
 * a five-second timeout that forces failure, and success or failure cancels it. The claim, failure
 * and success dialogs report dismissal to UpgradeTransParentDismissListener with codes 0, 1 and 2.
 * onDestroy drops every pending handler task, so none runs after the activity is gone.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.vellelix.InstallmentClaimListener
import app.vellelix.UpgradeTransParentDismissListener
import app.vellelix.UpgradeTransParentTask
import app.sendmoney.ui.ClickDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountData
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity
import com.galviza.jalrevo.credit.ui.dialog.CLCashLoadingDialog
import com.galviza.jalrevo.credit.ui.dialog.ClamUpgradeInstallmentDialog
import com.galviza.jalrevo.credit.ui.dialog.UpgradeInstallmentSuccDialog
import com.galviza.jalrevo.util.ActivityUtils
import app.dialog3.Builder
import app.dialog3.MessageDialog
import app.credit.home.DialogShowListener
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds

@Route(path = "/credit_score/ol_upgrade_installment_trans_parent_dialog_activity", name = "Credit大额分期升级中转页")
class UpgradeInstallmentTransParentActivity : OcApplyBaseActivity() {

    companion object {
        private const val TO_STATE_CHECKING_LOADING = 0
        private const val TO_STATE_APPLY_SUCC = 1
        private const val TO_STATE_APPLY_FAIL = 2
    }

    @JvmField var upgradeDialog: ClamUpgradeInstallmentDialog? = null

    @JvmField var loadingDialog: CLCashLoadingDialog? = null

    @JvmField var failedDialog: MessageDialog? = null

    @JvmField var successDialog: UpgradeInstallmentSuccDialog? = null

    /**
     * If this or its installmentLoanInfo is null when success is handled, no success dialog
     * appears, but loading still ends and the timeout is cancelled.
     */
    @JvmField var accountData: CLOpenAccountData? = null


    /**
     * Bound to the main looper, so the timeout and the initial check run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    val timeoutMillis: Long = 5 * 1000

    /**
     * A single lazily created instance is needed because removeCallbacks matches the same Runnable
     * object; a new lambda on each post could never be cancelled.
     */
    val timeoutRunnable by lazy{
        Runnable { handleState(TO_STATE_APPLY_FAIL) }
    }


    override fun getLayoutId(): Int {
        return LayoutIds.cs_activity_upgrade_installment_transparent
    }

    override fun setupView() {
        super.setupView()
        upgradeDialog =
            ClamUpgradeInstallmentDialog(this, InstallmentClaimListener(this))
        upgradeDialog!!.show()

        upgradeDialog?.setOnDismissListener(
            UpgradeTransParentDismissListener(
                this,
                0
            )
        )
    }

    /**
     * Runs UpgradeTransParentTask with code 0 after 100 ms on the main thread.
     */
    fun postInitialCheck() {
        handler.postDelayed(
            UpgradeTransParentTask(
                this,
                0
            ), 100
        )
    }


    fun handleState(nextState: Int) {
        when (nextState) {
            TO_STATE_CHECKING_LOADING -> {
                // Calling this twice posts the runnable twice; the later removeCallbacks removes
                // every pending copy.
                handler.postDelayed(timeoutRunnable, timeoutMillis)
            }
            TO_STATE_APPLY_SUCC -> {
                if (accountData != null) {
                    val installmentLoanInfo = accountData!!.installmentLoanInfo
                    if (installmentLoanInfo != null) {
                        // The dialog attaches to whichever activity is on top, not necessarily
                        // this one; with no activity on top it attaches to this one.
                        val activity = ActivityUtils.getTopActivity() ?: this
                        successDialog = UpgradeInstallmentSuccDialog(activity)
                        // The show listener is set before show() so it fires for this showing;
                        // DialogShowListener gets this activity, even when the dialog is attached
                        // to another one.
                        successDialog?.setOnShowListener(
                                DialogShowListener(this, 18)
                        )
                        successDialog!!.show()
                        successDialog?.setOnDismissListener(
                            UpgradeTransParentDismissListener(
                                this,
                                2
                            )
                        )
                        successDialog?.fillData(installmentLoanInfo)
                    }
                }
                loadingDialog?.dismiss()
                handler.removeCallbacks(timeoutRunnable)
            }
            else -> {
                // Both TO_STATE_APPLY_FAIL and any unknown state value reach this branch.
                handler.removeCallbacks(timeoutRunnable)
                showFailedDialog()
            }
        }
    }

    /**
     * The claim was refused because of the installment loan's repayment state
     * ("INSTALLMENT_LOAN_BACK_ERROR"): the application ends as failed.
     */
    fun handleInstallmentLoanBackError() {
        handleState(TO_STATE_APPLY_FAIL)
    }

    /**
     * Builds a message dialog with icon, title, message and a confirm button handled by
     * ClickDispatcher code 20, then closes any loading dialog.
     */
    fun showFailedDialog() {
        val builder =
            Builder(this)
        builder.title = MessageDialog.trimText("Application failed")
        builder.iconResId = DrawableIds.cs_cl_failed
        builder.message =
            ("Sorry, the application for installment experience amount has failed.Please maintain the flexible cash loan and repay it on time，" +
                    " We will evaluate in real-time")
        builder.setPositiveButton(
            ResourceIds.cs_confirm,
            ClickDispatcher(this, 20)
        )
        failedDialog = builder.show()
        failedDialog!!.setOnDismissListener(
            UpgradeTransParentDismissListener(
                this,
                1
            )
        )
        loadingDialog?.dismiss()
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        // Passing null removes all callbacks and messages, including the timeout and the
        // initial-check task.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
