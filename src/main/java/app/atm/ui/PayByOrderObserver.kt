/*
 * RxJava observer for the cashier desk's pay-by-order call. Every outcome first hides the loading
 * dialog. A successful response whose data has flag set launches payment verification with a
 * CheckPayReq built from the response and the controller. Without flag, it either shows a manual
 * review result or opens BookingDetailPage, and both paths finish the page. Failed responses show
 * an error dialog for four listed codes and a long toast otherwise.
 */
package app.atm.ui

import android.content.Context
import android.content.Intent
import app.util.AppCommonUtils
import app.util.HandlerWrapper
import app.util.PayResultRouter
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.ui.activity.PayVerificationLauncher
import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage
import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class PayByOrderObserver(
    private val page: CashierDeskPage,
    private val controller: CashierDeskController,
) : BaseObserver<PayByOrderResp>() {

    override fun onFailure(msg: String?) {
        page.showLoadingDialog(false)
        ToastUtils.showLong(msg)
    }

    override fun onSuccess(resp: PayByOrderResp) {
        val ctrl = controller
        page.showLoadingDialog(false)
        if (resp.isSuccess) {
            resp.data?.let { data ->
                if (data.flag) {
                    val checkPayReq = CheckPayReq().apply {
                        orderNo = data.orderNo
                        orderType = ctrl.getOrderType()
                        payId = data.payId
                        subPayId = data.subPayId
                        url = data.url
                        verifyMethod = data.verifyMethod
                        payRouteId = data.payRouteId
                        transType = ctrl.getTransType()
                        otpReference = data.otpReference
                        // calculationData must already be set, or these !! operators throw.
                        orderAmount = ctrl.calculationData!!.orderAmount
                        payAmount = ctrl.calculationData!!.payAmount
                    }
                    val payVerificationLauncher = PayVerificationLauncher(page)
                    payVerificationLauncher.checkPayReq = checkPayReq
                    payVerificationLauncher.paymentMethod = ctrl.selectedPaymentMethod
                    payVerificationLauncher.payByOrderResp = resp
                    payVerificationLauncher.launch()
                    // After finish, execution continues past the let to the error check, which
                    // finds isSuccess true and does nothing.
                    page.finish()
                } else {
                    val businessData = data.businessData
                    // If the payStatus string in businessData equals "8", the manual review result
                    // is shown and the method returns early.
                    if (8.toString() == HandlerWrapper.getJsonString(
                            businessData,
                            "payStatus"
                        )
                    ) {
                        PayResultRouter.showManualReviewResult(ctrl.getOrderType(), businessData)
                        page.finish()
                        return
                    }
                    val deskPage = ctrl.page
                    // Stays empty for desk types other than 1, 2 and 3, and is still sent as the
                    // extra.
                    var orderNo = ""
                    when (deskPage.currentDeskType()) {
                        // Desk types 1 and 2 read orderShopId from the page, not from
                        // balancePaymentOrderData.
                        1, 2 -> orderNo = deskPage.orderShopId.value as String
                        3 -> orderNo = ctrl.depositOrderData!!.orderNo
                    }
                    val context: Context = page
                    val intent = Intent(context, BookingDetailPage::class.java)
                    intent.putExtra("APPOINTMENT_ORDER_ID", orderNo)
                    context.startActivity(intent)
                    page.finish()
                    return
                }
            } ?: ToastUtils.showShort("Pay Order Server Data Error")
        }
        // A successful response with null data only reaches the short toast, because errorResp is
        // null here.
        val errorResp: CommonResult? = if (!resp.isSuccess) resp else null
        if (errorResp != null) {
            when (resp.respCode) {
                "33000039", "33000040", "33000041", "33000093" ->
                    AppCommonUtils.afterErrorDialog(
                        resp.respCode, page, true, resp.respMsg
                            ?: ""
                    )
                else -> ToastUtils.showLong(errorResp.respMsg)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        // Hands the Disposable to the page's addSubscription, so the page holds this request's
        // subscription.
        page.addSubscription(d)
    }
}
