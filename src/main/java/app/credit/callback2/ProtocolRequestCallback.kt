/*
 * Observes a request made from OcProtocolActivity as a BaseObserver, and callbackType picks one of
 * three branches in each callback. onSubscribe hands the Disposable to the activity's
 * addSubscription in every branch, so the activity holds it. onSuccess casts the payload to
 * CommonResult? and reads isSuccess. For types other than 0 and 1, it also reads respMsg when the
 * result is null or not successful.
 */
package app.credit.callback2

import android.text.TextUtils
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.ui.activity.okcard.OcProtocolActivity
import io.reactivex.disposables.Disposable

class ProtocolRequestCallback(
    @JvmField val activity: OcProtocolActivity,
    @JvmField val callbackType: Int,
) : BaseObserver<Any?>() {
    override fun onSubscribe(d: Disposable) {
        when (callbackType) {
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

    override fun onSuccess(arg0: Any?) {
        when (callbackType) {
            0 -> {
                // The nullable cast accepts null, but a payload of any other class throws
                // ClassCastException.
                val result = arg0 as CommonResult?
                result?.isSuccess
            }
            1 -> {
                val result = arg0 as CommonResult?
                result?.isSuccess
            }
            else -> {
                val result = arg0 as CommonResult?
                if (result == null || !result.isSuccess) {
                    TextUtils.isEmpty(result?.respMsg)
                }
            }
        }
    }

    override fun onFailure(message: String?) {
        when (callbackType) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    private fun ignoreMessage(message: String?) {}
}
