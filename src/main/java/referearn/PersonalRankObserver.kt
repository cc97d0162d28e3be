/*
 * Feeds personal rank events to the rank view: a successful bean goes to personalRankResult, while
 * an unsuccessful bean or a failure message becomes a toast dialog, and failures are logged first.
 */
package referearn

import logging.Logger2
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnRankContract
import io.reactivex.disposables.Disposable

/**
 * Delivers the personal rank result to the rank view.
 */
class PersonalRankObserver(private val presenter: ReferEarnRankPresenter): BaseObserver<Any?>() {
    override fun onFailure(message: String?) {
        Logger2.e(message)
        (presenter.view as ReferEarnRankContract.View).showToastDialog(message)
    }

    override fun onSuccess(response: Any?) {
        (response as CommonBeanResult<*>).let {
            if (it.isSuccess) {
                (presenter.view as ReferEarnRankContract.View).personalRankResult(it)
            } else {
                (presenter.view as ReferEarnRankContract.View).showToastDialog(it.respMsg)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        // RxJava calls onSubscribe before any other event, so the presenter holds the disposable
        // before any result arrives.
        presenter.addSubscription(d)
    }
}
