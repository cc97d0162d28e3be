/*
 * Runs the two PIN reset verification requests with RxJava. It turns on the loading view first and
 * lets a dedicated observer turn it off and deliver the result. Work is subscribed on the IO
 * scheduler and observed on the Android main thread, so the observers touch the view only on the
 * UI thread.
 */
package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.ResetPinVerificationReq
import com.galviza.jalrevo.account.ui.mvp.contract.ResetPinVerificationContract
import com.galviza.jalrevo.core.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ResetPinVerificationPresenter : BasePresenter<ResetPinVerificationContract.View>(), ResetPinVerificationContract.Presenter {

    override fun getResetPinVerifyType(mobile: String?) {
        view?.showLoadingView(true)
        CommonUtils.getAccountService().getResetPinVerifyType(mobile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResetPinVerifyTypeObserver(this))
    }


    override fun resetPinVerify(req: ResetPinVerificationReq, isFromNewFlow: Boolean) {
        view?.showLoadingView(true)
       // The if expression picks the source stream, and the scheduler chain and observer then
       // apply to whichever branch ran.
       if (isFromNewFlow) {
            CommonUtils.getAccountService().resetPinVerifyV2(req)
       } else {
            CommonUtils.getAccountService().resetPinVerify(req)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResetPinVerifyResultObserver(this))
    }
}
