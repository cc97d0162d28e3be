/*
 * Handles the balance-payment-detail response for TransactionDetailPage: the subscription is
 * handed to the page, a successful response stores its data in the shared TransactionDetailData,
 * and a transport failure or unsuccessful response only shows a long toast.
 */
package app.atm.ui

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.raldarel.bean.rsp.QueryBalancePaymentDetailResp
import com.galviza.jalrevo.raldarel.ui.atm.TransactionDetailPage
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * 余额支付详情接口的网络回调封装，成功时把数据写入 [TransactionDetailData]。
 */
class BalanceDetailCallback(
    private val page: TransactionDetailPage,
    private val presenter: TransactionDetailData,
) : BaseObserver<Any?>() {

    override fun onSubscribe(d: Disposable) {
        page.addSubscription(d)
    }

    override fun onFailure(msg: String?) {
        ToastUtils.showLong(msg)
    }

    override fun onSuccess(o: Any?) {
        // The cast throws ClassCastException if the stream emits any other type, so this observer
        // suits only the balance-payment-detail request.
        o as QueryBalancePaymentDetailResp
        val resp = o.takeIf { it.isSuccess }
        if (resp != null) {
            presenter.balancePaymentOrderData = resp.data
        }
        if (o.takeIf { it.isSuccess } == null) {
            ToastUtils.showLong(o.respMsg)
        }
    }
}
