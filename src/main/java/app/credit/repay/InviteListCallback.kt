/*
 * Delivers the invite list to the refer-earn view when the response succeeds and otherwise shows
 * its message as a short toast. The subscription is registered with the presenter.
 */
package app.credit.repay

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.OcInviteListResp
import com.galviza.jalrevo.credit.contract.OcReferEarnHomeContract
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class InviteListCallback(@JvmField val presenter: ReferEarnHomePresenter) : BaseObserver<Any?>() {
    override fun onFailure(message: String?) {
        ToastUtils.showShort(message)
    }

    override fun onSubscribe(d: Disposable) {
        presenter.addSubscription(d)
    }

    override fun onSuccess(t: Any?) {
        // The cast is to a non-null type, so a null result throws here and reaches neither branch.
        val resp = t as OcInviteListResp
        if (resp.isSuccess) {
            (presenter.view as OcReferEarnHomeContract.View).inviteListResult(resp)
        } else {
            ToastUtils.showShort(resp.respMsg)
        }
    }
}
