/*
 * Submits a pay-by-order request for the cashier desk page. pay() validates the desk state and
 * copies the computed amount, the order, the payment method and the cache key into a request. It
 * then shows a loading dialog and sends the request with RxJava: the call runs on the io
 * scheduler, and the response goes to PayByOrderObserver on the main thread.
 */
package app.atm.ui

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PayByOrderAction(val page: CashierDeskPage) {

    fun pay() {
        val p = page

        // 1. error message check
        val amountErr = p.cashierController().amountErrorMessage
        // Only an amount error is reported to the user, while the two checks after it return
        // silently.
        if (amountErr != null) {
            ToastUtils.showLong(amountErr)
            return
        }

        // 2. payment method check
        if (p.cashierController().selectedPaymentMethod == null) return

        // 3. calculation check
        if (p.cashierController().calculationData == null) return

        val desk = p.cashierController()

        val req = PayByOrderReq()
        // The !! operators here rely on the null checks above.
        req.amount = desk.calculationData!!.payAmount
        req.currency = BaseApplication.getCurrency()
        req.orderNo = desk.getOrderId()
        req.orderType = desk.getOrderType()
        req.payType = desk.selectedPaymentMethod!!.payType
        req.payerAccountId = desk.selectedPaymentMethod!!.accountId
        req.transType = desk.getTransType()
        req.cacheKey = desk.calculationData!!.cacheKey

        val deskPage = desk.page
        deskPage.showLoadingDialog(true)

        (NetworkClients.instance.apiService as PayApiService)
            .payByNewOrderNoV2(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PayByOrderObserver(deskPage, desk))
    }
}
