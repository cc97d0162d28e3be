/*
 * Observes requests made from OcGetInstallmentCreditActivity. Every mode registers its
 * subscription with the activity and shows failures as toasts. Modes 0 and 1 behave the same: a
 * null or unsuccessful CommonResult toasts its respMsg, and a failure toasts its message. Any
 * other mode does the same but skips the toast when the text is empty or null. A successful result
 * triggers nothing here.
 */
package app.credit.callback2

import android.text.TextUtils
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.ui.activity.okcard.OcGetInstallmentCreditActivity
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class ResultObserver(
    val activity: OcGetInstallmentCreditActivity,
    val mode: Int,
) : BaseObserver<Any?>() {
    /**
     * Every branch passes the Disposable to addSubscription, so the activity holds each
     * subscription.
     */
    override fun onSubscribe(d: Disposable) {
        when (mode) {
            0 -> {
                activity.addSubscription(d)
            }

            1 -> {
                activity.addSubscription(d)
            }

            else -> {
                activity.addSubscription(d)
            }
        }
    }

    override fun onSuccess(response: Any?) {
        when (mode) {
            0 -> {
                // The nullable cast lets a null response through, which then toasts a null
                // respMsg. A response of any other type throws.
                val result = response as CommonResult?
                if (result == null || !result.isSuccess) {
                    ToastUtils.showShort(result?.respMsg)
                }
            }

            1 -> {
                val result = response as CommonResult?
                if (result == null || !result.isSuccess) {
                    ToastUtils.showShort(result?.respMsg)
                }
            }

            else -> {
                val result = response as CommonResult?
                if (result == null || !result.isSuccess) {
                    // Only this mode checks the message first, so an empty or null respMsg shows
                    // no toast.
                    if (!TextUtils.isEmpty(result?.respMsg)) {
                        ToastUtils.showShort(result?.respMsg)
                    }
                }
            }
        }
    }

    override fun onFailure(message: String?) {
        when (mode) {
            0 -> {
                ToastUtils.showShort(message)
            }

            1 -> {
                ToastUtils.showShort(message)
            }

            else -> {
                // The same empty check as in onSuccess, so a blank failure message stays silent
                // only in this mode.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(message)
                }
            }
        }
    }
}
