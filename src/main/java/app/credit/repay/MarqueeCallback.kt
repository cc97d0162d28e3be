/*
 * Passes the marquee response to the refer-earn view on success and otherwise toasts the server
 * message. Network failures toast their own message.
 */
package app.credit.repay

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.OcMarqueeResp
import com.galviza.jalrevo.credit.contract.OcReferEarnHomeContract
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class MarqueeCallback(@JvmField val presenter: ReferEarnHomePresenter) : BaseObserver<Any?>() {
    override fun onFailure(message: String?) {
        ToastUtils.showShort(message)
    }

    override fun onSubscribe(d: Disposable) {
        // Hands the disposable to the presenter, as each callback for this page does.
        presenter.addSubscription(d)
    }

    override fun onSuccess(t: Any?) {
        // A null result makes this non-null cast throw.
        val resp = t as OcMarqueeResp
        if (resp.isSuccess) {
            (presenter.view as OcReferEarnHomeContract.View).queryMarqueeResult(resp)
        } else {
            ToastUtils.showShort(resp.respMsg)
        }
    }
}
