/*
 * Follows the same flow as the personal rank observer but for the rank list: successes go to
 * rankListResult, and unsuccessful beans and failure messages go to a toast dialog.
 */
package referearn

import logging.Logger2
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnRankContract
import io.reactivex.disposables.Disposable

class RankListObserver(private val presenter: ReferEarnRankPresenter) : BaseObserver<Any?>() {
    override fun onFailure(message: String?) {
        Logger2.e(message)
        (presenter.view as ReferEarnRankContract.View).showToastDialog(message)
    }

    /**
     * The response must be a CommonBeanResult, or the cast throws.
     */
    override fun onSuccess(response: Any?) {
        (response as CommonBeanResult<*>).let {
            if (it.isSuccess) {
                (presenter.view as ReferEarnRankContract.View).rankListResult(it)
            } else {
                (presenter.view as ReferEarnRankContract.View).showToastDialog(it.respMsg)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        // Registers the subscription with the presenter as soon as it starts.
        presenter.addSubscription(d)
    }

}
