/*
 * Has the same structure as the detail observer, but a successful CommonBeanResult goes to
 * referEarnResolveConfig. A failure hides the loading view, logs the message and shows it, and an
 * unsuccessful bean shows respMsg.
 */
package referearn

import logging.Logger2
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnResolveContract
import io.reactivex.disposables.Disposable

class ReferEarnResolveConfigObserver(private val presenter: ReferEarnResolvePresenter) : BaseObserver<Any?>() {
    override fun onFailure(message: String?) {
        (presenter.view as ReferEarnResolveContract.View).showLoadingView(false)
        Logger2.e(message)
        (presenter.view as ReferEarnResolveContract.View).showToastDialog(message)
    }

    /**
     * A response that is not a CommonBeanResult makes the cast throw ClassCastException.
     */
    override fun onSuccess(response: Any?) {
        (response as CommonBeanResult<*>).let {
            if (it.isSuccess) {
                (presenter.view as ReferEarnResolveContract.View).referEarnResolveConfig(it)
            } else {
                (presenter.view as ReferEarnResolveContract.View).showToastDialog(it.respMsg)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        // Hands the subscription to the presenter at subscribe time.
        presenter.addSubscription(d)
    }
}
