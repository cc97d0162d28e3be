/*
 * Handles the main refer-earn home query. It clears the loader shown by queryReferEarnHome, then
 * passes a successful response to the view or shows the server message as a long toast.
 */
package app.credit.repay

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.ReferEarnHomeResp
import com.galviza.jalrevo.credit.contract.OcReferEarnHomeContract
import com.galviza.jalrevo.util.ToastUtils
import logging.Logger2
import io.reactivex.disposables.Disposable

class ReferEarnHomeCallback(@JvmField val presenter: ReferEarnHomePresenter): BaseObserver<Any?>() {
    /**
     * A failure hides the loader first, then both logs the message and shows it as a long toast.
     */
    override fun onFailure(message: String?) {
        (presenter.view as OcReferEarnHomeContract.View).showLoadingView(false)
        Logger2.e(message)
        ToastUtils.showLong(message)
    }

    override fun onSubscribe(d: Disposable) {
        presenter.addSubscription(d)
    }

    override fun onSuccess(t: Any?) {
        val resp = t as ReferEarnHomeResp
        (presenter.view as OcReferEarnHomeContract.View).showLoadingView(false)
        if (resp.isSuccess) {
            (presenter.view as OcReferEarnHomeContract.View).queryReferEarnHomeResult(resp)
        } else {
            ToastUtils.showLong(resp.respMsg)
        }
    }
}
