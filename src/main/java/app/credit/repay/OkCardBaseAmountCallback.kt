/*
 * Receives the base amount result for the refer-earn page. It clears the loading view that
 * okCardBaseAmount switched on, in both the failure path and the success path.
 */
package app.credit.repay

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonLongResult
import com.galviza.jalrevo.credit.contract.OcReferEarnHomeContract
import logging.Logger2
import io.reactivex.disposables.Disposable

class OkCardBaseAmountCallback(@JvmField val presenter: ReferEarnHomePresenter): BaseObserver<Any?>() {
    override fun onFailure(message: String?) {
        (presenter.view as OcReferEarnHomeContract.View).showLoadingView(false)
        // A failure is only logged and shows no toast.
        Logger2.e(message)
    }

    override fun onSubscribe(d: Disposable) {
        presenter.addSubscription(d)
    }

    override fun onSuccess(t: Any?) {
        val resp = t as CommonLongResult
        (presenter.view as OcReferEarnHomeContract.View).showLoadingView(false)
        // An unsuccessful response is dropped with no message to the user.
        if (resp.isSuccess) {
            (presenter.view as OcReferEarnHomeContract.View).okCardBaseAmountResult(resp)
        }
    }
}
