/*
 * Drives the OTP screen. A completed entry of at least six characters hides the keyboard and hands
 * the code to the host activity's verifyPayMethod with code 8. A send request hides the keyboard
 * and asks the server for a new code. The request runs on the io scheduler and delivers its result
 * on the main thread to a SwitchingCallback built from the fragment and the voice-call flag.
 */
package app.ui.verify

import android.text.TextUtils
import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.RiskControlOtcReq
import com.galviza.jalrevo.core.callback.PayVerificationCallback
import com.galviza.jalrevo.core.listener.OnSendCodeListener
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.ui.fragment.verify.CheckJalreVoOtpFragment
import com.galviza.jalrevo.custom_view.PinEntryView
import com.blankj.utilcode.util.KeyboardUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class JalreVoOtpListener(
    val fragment: CheckJalreVoOtpFragment
) : OnSendCodeListener, PinEntryView.OnPinEnteredListener {
    override fun onPinEntered(code: String) {
        if (!TextUtils.isEmpty(code) && code.length >= 6) {
            // The host activity must implement PayVerificationCallback; when the fragment has no
            // activity, the code is not submitted.
            KeyboardUtils.hideSoftInput(fragment.activity)
            (fragment.activity as PayVerificationCallback?)?.verifyPayMethod(code, 8)
        }
    }

    override fun onSend(voiceCall: Int, selectType: Int, mobile: String?) {
        KeyboardUtils.hideSoftInput(fragment.activity)
        // scene is fixed at 0, and voiceSms carries the caller's voiceCall value, which also goes
        // to the SwitchingCallback.
        val req = RiskControlOtcReq().apply {
            this.scene = 0
            this.voiceSms = voiceCall
        }
        (NetworkClients.instance.apiService as PayApiService)
            .sendPayVerifySms(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SwitchingCallback(fragment, voiceCall, 0))
    }
}
