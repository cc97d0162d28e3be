/*
 * Observer for OcAuthActivity requests. Modes 0, 1 and 2 share one path that tracks
 * pendingRequests and isSubmitting, while other modes only toast a non-empty failure message.
 * Every mode hands its disposable to the activity's subscriptions.
 */
package app.credit.callback2

import android.text.TextUtils
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.ui.activity.okcard.OcAuthActivity
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class OcAuthCallback(
    val activity: OcAuthActivity,
    val mode: Int,
) : BaseObserver<Any?>() {

    /**
     * In modes 0 to 2 the count drops before onRequestFinished, so that call sees this request as
     * done. A null or unsuccessful result also hides the loading dialog, clears isSubmitting and
     * toasts respMsg, which may be null.
     */
    override fun onSuccess(t: Any?) {
        when (mode) {
            0 -> {
                val result = t as CommonResult?
                activity.pendingRequests--
                if (result == null || !result.isSuccess) {
                    activity.showLoadingDialog(false)
                    activity.isSubmitting = false
                    ToastUtils.showShort(result?.respMsg)
                }
                activity.onRequestFinished()
            }

            1 -> {
                val result = t as CommonResult?
                activity.pendingRequests--
                if (result == null || !result.isSuccess) {
                    activity.showLoadingDialog(false)
                    activity.isSubmitting = false
                    ToastUtils.showShort(result?.respMsg)
                }
                activity.onRequestFinished()
            }

            2 -> {
                val result = t as CommonResult?
                activity.pendingRequests--
                if (result == null || !result.isSuccess) {
                    activity.showLoadingDialog(false)
                    activity.isSubmitting = false
                    ToastUtils.showShort(result?.respMsg)
                }
                activity.onRequestFinished()
            }

            else -> {
                // Leaves pendingRequests and the dialog untouched, and stays silent on an empty or
                // missing message.
                val result = t as CommonResult?
                if (result == null || !result.isSuccess) {
                    if (!TextUtils.isEmpty(result?.respMsg)) {
                        ToastUtils.showShort(result?.respMsg)
                    }
                }
            }
        }
    }

    /**
     * Modes 0 to 2 undo the same state as a failed result and also decrement pendingRequests, but
     * they do not call onRequestFinished, so its follow-up work is skipped when the request itself
     * fails.
     */
    override fun onFailure(t: String?) {
        when (mode) {
            0 -> {
                activity.showLoadingDialog(false)
                activity.pendingRequests--
                activity.isSubmitting = false
                ToastUtils.showShort(t)
            }

            1 -> {
                activity.showLoadingDialog(false)
                activity.pendingRequests--
                activity.isSubmitting = false
                ToastUtils.showShort(t)
            }

            2 -> {
                activity.showLoadingDialog(false)
                activity.pendingRequests--
                activity.isSubmitting = false
                ToastUtils.showShort(t)
            }

            else -> {
                if (!TextUtils.isEmpty(t)) {
                    ToastUtils.showShort(t)
                }
            }
        }
    }

    /**
     * All branches register the disposable the same way.
     */
    override fun onSubscribe(d: Disposable) {
        when (mode) {
            0 -> activity.addSubscription(d)
            1 -> activity.addSubscription(d)
            2 -> activity.addSubscription(d)
            else -> activity.addSubscription(d)
        }
    }
}
