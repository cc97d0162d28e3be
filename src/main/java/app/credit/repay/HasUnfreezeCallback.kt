/*
 * Receives the unfreeze-check result for the refer-earn presenter. It registers its subscription
 * with the presenter, then either tells the view about an unfreeze or shows a short toast.
 */
package app.credit.repay

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.OcHasUnFreezeResp
import com.galviza.jalrevo.credit.contract.OcReferEarnHomeContract
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class HasUnfreezeCallback(@JvmField val presenter: ReferEarnHomePresenter) : BaseObserver<Any?>() {

    override fun onFailure(message: String?) {
        ToastUtils.showShort(message)
    }

    override fun onSubscribe(d: Disposable) {
        presenter.addSubscription(d)
    }

    override fun onSuccess(t: Any?) {
        // The cast allows null, so a null result falls to the toast branch, and so does a success
        // whose data flag is false.
        val resp = t as OcHasUnFreezeResp?
        if (resp?.isSuccess == true && resp.data) {
            (presenter.view as OcReferEarnHomeContract.View).hasUnfreeze()
        } else {
            ToastUtils.showShort(resp?.respMsg)
        }
    }
}
