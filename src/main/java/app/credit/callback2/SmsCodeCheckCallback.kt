/*
 * Observes the SMS code check result for the OTP screen and registers its disposable with the
 * activity. On success it stores the returned smsToken on the activity and sends it with the apply
 * id in a second request, whose result goes to CardResponseObserver. On rejection or failure it
 * hides the loading dialog and toasts the message. A rejected code also clears the pin entry so it
 * can be typed again.
 */
package app.credit.callback2

import app.cache.CreditRepository
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV2View
import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.credit.bean.req.OcSaveSmsTokenReq
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOtpVerifyActivity
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SmsCodeCheckCallback(val activity: OcOtpVerifyActivity) : BaseObserver<Any?>() {

   override fun onSubscribe(disposable: Disposable) {
      activity.addSubscription(disposable)
   }

   override fun onFailure(msg: String?) {
      activity.showLoadingDialog(false)
      ToastUtils.showLong(msg)
   }

   override fun onSuccess(rsp: Any?) {
      val res = rsp as SmsActionRsp?
      activity.showLoadingDialog(false)
      if (res != null && res.isSuccess) {
         activity.smsToken = res.data.smsToken
         val applyData = activity.applyData
         // applyId is null when applyData is absent, and the request is still sent.
         val req = OcSaveSmsTokenReq(applyData?.applyId, activity.smsToken)
         CreditRepository.getInstance().apiService.ocSaveSmsCode(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CardResponseObserver(activity, 3))
      } else {
         val code = res?.respMsg
         ToastUtils.showLong(code)
         val view = activity.otpView as OneTimeCodeV2View?
         view?.pinEntryView?.setText("")
      }
   }
}
