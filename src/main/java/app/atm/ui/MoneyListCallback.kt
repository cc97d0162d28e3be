/*
 * Handles the result of a money-list request for the booking notes page. A successful response
 * that has a list is stored in BookingNotesState.moneyData. A failed response or a request failure
 * shows its message in a long toast. When the request starts, the subscription is registered with
 * the page through addSubscription.
 */
package app.atm.ui

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.raldarel.bean.rsp.CommonMoneyListResp
import com.galviza.jalrevo.raldarel.ui.atm.BookingNotesPage
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class MoneyListCallback(
    private val page: BookingNotesPage,
    private val presenter: BookingNotesState
) : BaseObserver<Any?>() {

    override fun onFailure(msg: String?) {
        ToastUtils.showLong(msg)
    }

    override fun onSuccess(data: Any?) {
        // A null response matches neither the success branch nor the failure branch, so nothing is
        // stored or shown.
        val response = data as CommonMoneyListResp?
        var successfulRsp: CommonMoneyListResp? =
            if (response != null && response.isSuccess) response else null
        if (successfulRsp != null) {
            val list = successfulRsp.data
            if (list != null) {
                // Setting it runs the state's change handling. A null list keeps the previous value.
                presenter.moneyData = list
            }
        }
        var failedRsp: CommonMoneyListResp? =
            if (response != null && !response.isSuccess) response else null
        if (failedRsp != null) {
            ToastUtils.showLong(failedRsp.respMsg)
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        page.addSubscription(disposable)
    }
}
