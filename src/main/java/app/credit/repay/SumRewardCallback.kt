/*
 * Handles the total reward query. It hides the loader that querySumReward showed, passes a
 * successful response to the view as sumRewardResult, and shows the server message in a short
 * toast when the response is unsuccessful.
 */
package app.credit.repay

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.OcSumRewardResp
import com.galviza.jalrevo.credit.contract.OcReferEarnHomeContract
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class SumRewardCallback(@JvmField val presenter: ReferEarnHomePresenter) : BaseObserver<Any?>() {
    /**
     * A network failure also hides the loader before toasting its message.
     */
    override fun onFailure(message: String?) {
        (presenter.view as OcReferEarnHomeContract.View).showLoadingView(false)
        ToastUtils.showShort(message)
    }

    override fun onSubscribe(d: Disposable) {
        presenter.addSubscription(d)
    }

    override fun onSuccess(t: Any?) {
        val resp = t as OcSumRewardResp
        (presenter.view as OcReferEarnHomeContract.View).showLoadingView(false)
        if (resp.isSuccess) {
            (presenter.view as OcReferEarnHomeContract.View).sumRewardResult(resp)
        } else {
            ToastUtils.showShort(resp.respMsg)
        }
    }
}
