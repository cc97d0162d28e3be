/*
 * Turns request states for PayMeActivity into UI updates, with the constructor's type choosing the
 * branch. Type 0 handles an image result and any other type handles a voice-notify result. Both
 * branches ignore loading states, toast the server message when the wrapped response is
 * unsuccessful, and show the error text on failure.
 */
package app.sendmoney.paymepopup

import android.widget.ImageView
import app.resources8.ViewIds
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.resp.VoiceNotifyResp
import com.galviza.jalrevo.send_money.ui.activity.pay_me.PayMeActivity
import com.galviza.jalrevo.util.ToastUtils
import app.view.showContextToast
import app.util.CommonUtils

// type selects which of the activity's results this handler processes
class PayMeResultHandler(
    val activity: PayMeActivity,
    val type: Int,
) : (ResultState<*>) -> Unit {
    /**
     * Each SuccessResult is cast to CommonBeanResult without a check, so data of another type
     * throws a ClassCastException here.
     */
    override fun invoke(result: ResultState<*>) {
        when (type) {
            // Type 0 treats the data as an image URL string and loads it into the cash-back image. A null
            // URL changes nothing.
            0 -> when (result) {
                is LoadingState -> {}
                is SuccessResult<*> -> {
                    (result.data as CommonBeanResult<*>).let {
                        // Only a successful response is used; its payload may still be null.
                        if (it.isSuccess) {
                            (it.data as String?)?.let { data ->
                                CommonUtils.loadRemoteImage(activity.findViewById<ImageView>(ViewIds.iv_cash_back), data)
                            }
                        } else {
                            // An unsuccessful response leaves the image unchanged and shows the
                            // server's message.
                            activity.showContextToast(it.respMsg)
                        }
                    }
                }
                is ErrorResult -> ToastUtils.showLong(result.error)
            }
            else -> when (result) {
                is LoadingState -> {}
                is SuccessResult<*> -> {
                    (result.data as CommonBeanResult<*>).let {
                        // A null VoiceNotifyResp payload leaves the activity's stored state and
                        // view as they were.
                        if (it.isSuccess) {
                            (it.data as VoiceNotifyResp?)?.let { data ->
                                activity.voiceNotifyResp = data
                                // The response is stored on the activity before the refresh,
                                // because updateVoiceNotifyView works from
                                // activity.voiceNotifyResp.
                                activity.updateVoiceNotifyView()
                            }
                        } else {
                            activity.showContextToast(it.respMsg)
                        }
                    }
                }
                is ErrorResult -> {
                    // Transport or parsing errors only show a toast; no stored state is changed.
                    ToastUtils.showLong(result.error)
                }
            }
        }
    }
}
