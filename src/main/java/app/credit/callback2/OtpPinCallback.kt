/*
 * Handles pin entry and resend events on the OTP screen. Once the code has at least four
 * characters, it hides the keyboard and builds an SMS check request from the phone number, the
 * code and the OTP view's email. It then shows the loading dialog and sends the request on the IO
 * scheduler, with the result delivered on the main thread to SmsCodeCheckCallback. Resend taps go
 * to the activity's sendSms2 and are logged as a click event.
 */
package app.credit.callback2

import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV2View
import android.text.TextUtils
import app.bridge.NetworkClients
import app.util.StatisticsUtil
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.listener.OnSendCodeListener
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOtpVerifyActivity
import com.galviza.jalrevo.custom_view.PinEntryView
import com.blankj.utilcode.util.KeyboardUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OtpPinCallback(val activity: OcOtpVerifyActivity) :
   PinEntryView.OnPinEnteredListener, OnSendCodeListener {

   override fun onPinEntered(code: String) {
      // The code is stored on every call, even when it is too short to submit.
      activity.inputRouterValue = code
      if (!TextUtils.isEmpty(code) && code.length >= 4) {
         KeyboardUtils.hideSoftInput(activity)
         val smsReq = SmsActionReq()
         smsReq.businessType = 15
         smsReq.phoneNo = OcOtpVerifyActivity.getPhoneNo()
         smsReq.smsCode = code
         smsReq.email = (activity.otpView as OneTimeCodeV2View).email
         activity.showLoadingDialog(true)
         (NetworkClients.instance.apiService as PayApiService)
            .checkSmsCode(smsReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SmsCodeCheckCallback(activity))
      }
   }

   override fun onSend(checkState: Int, id: Int, text: String?) {
      activity.sendSms2(checkState)
      StatisticsUtil.getInstance().trackClickElement(
         "OcOtpVerifyActivity_element_click",
         "otp_view", "sendSms"
      )
   }
}
