/*
 * Delivers refer-and-earn detail events to the resolve view: successes reach referEarnDetail,
 * unsuccessful beans show respMsg as a toast, and a failure also hides the loading view and is
 * logged.
 */
package referearn

import logging.Logger2
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnResolveContract
import io.reactivex.disposables.Disposable

class ReferEarnDetailObserver(private val presenter: ReferEarnResolvePresenter) : BaseObserver<Any?>() {
    /**
     * Only this failure path calls showLoadingView(false); the success path here leaves the
     * loading view as it is.
     */
    override fun onFailure(message: String?) {
        (presenter.view as ReferEarnResolveContract.View).showLoadingView(false)
        Logger2.e(message)
        (presenter.view as ReferEarnResolveContract.View).showToastDialog(message)
    }

    override fun onSuccess(response: Any?) {
        (response as CommonBeanResult<*>).let {
            if (it.isSuccess) {
                (presenter.view as ReferEarnResolveContract.View).referEarnDetail(it)
            } else {
                (presenter.view as ReferEarnResolveContract.View).showToastDialog(it.respMsg)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        presenter.addSubscription(d)
    }
}
