/*
 * Observes the open-account calls of UpgradeInstallmentTransParentActivity, and registers each
 * subscription with the activity so it can be disposed. helperInt picks the mode. Mode 0 treats
 * the result as an account-status query and passes the apply status to handleState, using -1 for
 * failures or missing data. Mode 1 serves the claim flow: success stores the account data and
 * schedules the activity's timeout runnable, and failure dismisses the loading dialog. Any other
 * mode only toasts failures of a generic CommonResult.
 */
package app.vellelix

import com.facebook.imagepipeline.nativecode.showToast
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.UpgradeInstallmentTransParentActivity
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class UpgradeInstallmentCallback(val activity: UpgradeInstallmentTransParentActivity, val helperInt: Int) : BaseObserver<Any?>() {
    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }

    override fun onFailure(msg: String?) {
        when (helperInt) {
            0 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showShort(msg)
                // Failure uses the same -1 state as a response without an apply status.
                activity.handleState(-1)
            }
            1 -> {
                msg.showToast()
                activity.loadingDialog?.dismiss()
            }
            else -> ToastUtils.showLong(msg)
        }
    }

    override fun onSuccess(result: Any?) {
        when (helperInt) {
            0 -> {
                val resp = result as CLOpenAccountResp
                activity.showLoadingDialog(false)
                // A failed response or null data keeps the earlier accountData, so the state
                // passed on may come from a previous query.
                if (resp.isSuccess && resp.data != null) {
                    activity.accountData = (resp.data)
                }
                val state = activity.accountData?.applyStatus ?: -1
                activity.handleState(state)
            }
            1 -> {
                val resp = result as CLOpenAccountResp
                if (resp.isSuccess) {
                    activity.accountData = resp.data
                    // The loading dialog stays open, and the runnable fires after timeoutMillis
                    // unless the activity removes it first.
                    activity.handler.postDelayed(activity.timeoutRunnable, activity.timeoutMillis)
                } else if ("INSTALLMENT_LOAN_BACK_ERROR" == resp.respCode) {
                    // This code gets its own handling on the activity, and the loading dialog is
                    // not dismissed here.
                    activity.handleInstallmentLoanBackError()
                } else {
                    activity.loadingDialog?.dismiss()
                    resp.respMsg.showToast()
                }
            }
            else -> {
                // Successful results in this mode produce no visible effect.
                val resp = result as CommonResult
                if (!resp.isSuccess) {
                    ToastUtils.showLong(resp.respMsg)
                }
            }
        }
    }
}
