/*
 * Handles responses for the repayment result screen, choosing by type how
 * CLRepaymentResultActivity is updated. Type 0 is also created by TopUpStatusObserver after a
 * completed top-up. It stores the main data when the reply is usable and shows result state 1, or
 * state 2 on a request error. Type 1 checks the loan user config and, if no languageType is set,
 * starts the CREDIT_LANGUAGE system config request whose answer goes to RepaymentConfigCallback.
 * Every other type toasts a CommonResult message, and all branches close the loading dialog and
 * register their subscription with the activity.
 */
package app.vellelix

import android.text.TextUtils
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.rsp.CLMainResp
import com.galviza.jalrevo.credit.bean.rsp.QueryLoanUserConfigResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentResultActivity
import com.galviza.jalrevo.util.ToastUtils
import app.cache.CreditRepository
import app.view.showContextToast
import com.facebook.imagepipeline.nativecode.AppToolkit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RepaymentResultObserver(val activity: CLRepaymentResultActivity,
                              val type: Int
) : BaseObserver<Any?>() {
    override fun onSuccess(response: Any?) {
        //type 0 :query repayment result ;1: get user info;
        when (type) {
            0 -> {
                val body = response as CLMainResp?
                activity.showLoadingDialog(false)
                // An unusable body keeps the previous mainData, yet state 1 is still shown below.
                if (body != null && body.isSuccess && body.data != null) {
                    activity.mainData = body.data
                }
                activity.updateResultView(1)
            }
            1-> {
                val resp = response as QueryLoanUserConfigResp?
                activity.showLoadingDialog(false)
                // A null response also triggers the language fetch here, because of the safe
                // calls.
                if (resp?.data?.languageType == null) {
                    activity.showLoadingDialog(true)
                    CreditRepository.getInstance().api.querySysConfig("CREDIT_LANGUAGE",
                            false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RepaymentConfigCallback(activity))
                }
            }
            else -> {
                val resp = response as CommonResult?
                activity.showLoadingDialog(false)
                AppToolkit.showToast(resp?.respMsg)
            }
        }
    }

    override fun onFailure(message: String?) {
        when (type) {
            0 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showShort(message)
                // Only a request failure of type 0 shows state 2.
                activity.updateResultView(2)
            }
            1 -> {
                activity.showLoadingDialog(false)
                if (!TextUtils.isEmpty(message)){
                    showContextToast(activity, message)
                }
            }
            else -> {
                activity.showLoadingDialog(false)
                if (!TextUtils.isEmpty(message)){
                    showContextToast(activity, message)
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }
}
