/*
 * Holds the cashier desk state for one CashierDeskPage and issues its server requests. Most fields
 * are delegated to CashierChangeObserver or CashierLimitObserver, so assigning them triggers
 * follow-up work: a non-null balance payment order starts queryCashierInfo, new limits recompute
 * amountErrorMessage, and a new method list reselects selectedPaymentMethod. The getters derive
 * request values from the page's desk type and need the matching order data to be non-null first.
 * Both requests show the loading dialog, run on the io scheduler and deliver their callbacks on
 * the Android main thread.
 */
package app.atm.ui

import app.raldarel.RaldaRelApiHolder
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.raldarel.bean.req.CreateBalancePaymentOrderReq
import com.galviza.jalrevo.raldarel.bean.req.GetCashierInfoReq
import com.galviza.jalrevo.raldarel.bean.rsp.CreateBalancePaymentOrderResp
import com.galviza.jalrevo.raldarel.bean.rsp.CreateBizOrderResp
import com.galviza.jalrevo.raldarel.bean.rsp.GetCashierInfoResp
import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService
import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage
import com.galviza.jalrevo.util.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Processes cashier desk logic
 */

class CashierDeskController(val page: CashierDeskPage) {

    /**
     * Mode 0 observer: response types 1 and 2 show dialogs, and type 3 triggers queryCashierInfo.
     */
    var depositOrderData: CreateBizOrderResp? by CashierChangeObserver<CreateBizOrderResp?>(page = page, controller = this)
    var balancePaymentOrderData: CreateBalancePaymentOrderResp.DataBean? by CashierLimitObserver<CreateBalancePaymentOrderResp.DataBean?>(this, 0)

    /**
     * Reset to null and refilled by the limit observer each time limitAmountData is set.
     */
    var amountErrorMessage: String? = null
    var calculationData: GetCashierInfoResp.CalculationDtoBean? = null

    var limitAmountData: GetCashierInfoResp.LimitAmountRespBean? by
        CashierLimitObserver<GetCashierInfoResp.LimitAmountRespBean?>(this, 1)

    var paymentMethodListData: ArrayList<PaymentMethod> by
        CashierChangeObserver<ArrayList<PaymentMethod>>(arrayListOf(), this, page)

    /**
     * Set to null and then to the single payment method with senderAccountType 1 whenever
     * paymentMethodListData is assigned.
     */
    var selectedPaymentMethod: PaymentMethod? = null

    /**
     * create balance payment order
     */
    fun createBalancePaymentOrder(depositOrderId: String) {
        val req = CreateBalancePaymentOrderReq()
        req.bookingOrderNo = depositOrderId
        req.ipAddress = NetworkUtils.getIPAddress(true)
        val deskPage = this.page
        deskPage.showLoadingDialog(true)

        (RaldaRelApiHolder.service.api as IApiRaldaRelService).createBalancePaymentOrder(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CreateBalanceOrderCallback(page = deskPage, presenter = this))
    }

    /**
     * query cashier info from server
     */
    fun queryCashierInfo() {
        val req = GetCashierInfoReq().also {
            // Each getter dispatches on currentDeskType, so the request reads whichever order data
            // matches the desk, and a null one throws here.
            it.orderAmount = getOrderAmount()
            it.orderId = getOrderId()
            it.transType = getTransType()
        }
        val deskPage = this.page
        deskPage.showLoadingDialog(true)
        (RaldaRelApiHolder.service.api as IApiRaldaRelService).getCashierInfo(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CashierInfoCallback(deskPage, this))
    }

    // desk types 1 and 2 pay a booking balance, type 3 pays the deposit
    fun getOrderAmount(): Long {
        // Desk types other than 1, 2 and 3 yield 0 here and an empty string from the other
        // getters.
        return when (page.currentDeskType()) {
            1, 2 ->
                (balancePaymentOrderData!!.bookingAmount - balancePaymentOrderData!!.depositMoney.toLong())
            3 -> depositOrderData!!.depositMoney
            else -> 0L
        }
    }

    fun getOrderId(): String {
        return when (page.currentDeskType()) {
            1, 2 -> balancePaymentOrderData!!.orderNo
            3 -> depositOrderData!!.orderNo
            else -> ""
        }
    }

    fun getOrderType(): String {
        return when (page.currentDeskType()) {
            1, 2 -> "63"
            3 -> "62"
            else -> ""
        }
    }


    fun getTransType(): String {
        return when (page.currentDeskType()) {
            1, 2 -> "t1"
            3 -> "s9"
            else -> ""
        }
    }
}
