/*
 * Handles the create-balance-payment-order response for CashierDeskPage: the loading dialog is
 * hidden, and on success the new order data is stored in CashierDeskController. A transport
 * failure or an unsuccessful response shows a toast with the message and finishes the page.
 */
package app.atm.ui

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.raldarel.bean.rsp.CreateBalancePaymentOrderResp
import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class CreateBalanceOrderCallback(
    private val page: CashierDeskPage,
    private val presenter: CashierDeskController,
) : BaseObserver<Any?>() {

    override fun onSubscribe(d: Disposable) {
        page.addSubscription(d)
    }

    override fun onFailure(msg: String?) {
        page.showLoadingDialog(false)
        ToastUtils.showLong(msg)
        page.finish()
    }

    override fun onSuccess(o: Any?) {
        // The cast comes before the dialog is hidden, so an unexpected response type throws while
        // the loading dialog is still shown.
        o as CreateBalancePaymentOrderResp
        page.showLoadingDialog(false)
        val resp = o.takeIf { it.isSuccess }
        if (resp != null) {
            presenter.balancePaymentOrderData = resp.data
        }
        if (o.takeIf { it.isSuccess } == null) {
            ToastUtils.showLong(o.respMsg)
            page.finish()
        }
    }
}
