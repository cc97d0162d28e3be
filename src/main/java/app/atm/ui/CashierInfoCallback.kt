/*
 * Handles the cashier-info response for CashierDeskPage. The loading dialog is hidden, and on
 * success the limit, payment method list and calculation are stored in CashierDeskController. A
 * payment dialog is then opened according to the page's desk type: types 1 and 2 get the
 * balance-payment dialog and type 3 gets the deposit dialog. A transport failure or an
 * unsuccessful response shows a toast with the message and finishes the page.
 */
package app.atm.ui

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.raldarel.bean.rsp.GetCashierInfoResp
import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage
import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayBalancePaymentDialog
import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayDepositDialog
import app.dispatch.DispatchRunnable
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * 收银台信息接口的网络回调封装，用于处理成功/失败结果
 *
 * @property page        当前的收银台 Page
 * @property presenter   持有数据的展示层
 */
class CashierInfoCallback(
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
        o as GetCashierInfoResp
        page.showLoadingDialog(false)
        val resp = o.takeIf { it.isSuccess }
        if (resp != null) {
            presenter.limitAmountData = resp.data.limitAmountResp
            // Copies the list into a new ArrayList, and a null list from the server becomes an
            // empty list rather than null.
            presenter.paymentMethodListData = ArrayList(resp.data.paymentMethodList ?: emptyList())
            presenter.calculationData = resp.data.calculationDto
            // The dialogs use the page inside noticePageHolder, not the callback's own page field,
            // and this cast throws if the holder holds another type.
            val page2 = page.noticePageHolder.value as CashierDeskPageHolder
            val p = page2.page
            // A desk type other than 1, 2 or 3 opens no dialog and leaves the page open.
            when (p.currentDeskType()) {
                1, 2 -> {
                    val dlg = PayBalancePaymentDialog(p)
                    dlg.show()
                    dlg.setAgentName(p.cashierController().balancePaymentOrderData?.networkName ?: "")
                    dlg.setBookedAmount(p.cashierController().balancePaymentOrderData?.bookingAmount ?: 0L)
                    dlg.setDepositAmount(p.cashierController().balancePaymentOrderData?.depositMoney ?: 0L)
                    // Fallback amount due is the booking amount minus the deposit, each 0 when
                    // order data is missing. For example, 50000 booked and 10000 deposited gives
                    // 40000. It is used only when calculationData has no payAmount.
                    val remain = (p.cashierController().balancePaymentOrderData?.bookingAmount ?: 0L) -
                        (p.cashierController().balancePaymentOrderData?.depositMoney ?: 0L)
                    dlg.setBalance(
                        p.cashierController().selectedPaymentMethod?.availableBalance ?: 0L,
                        p.cashierController().calculationData?.payAmount ?: remain
                    )
                    dlg.setPayBtnTxT(
                        p.cashierController().selectedPaymentMethod?.availableBalance ?: 0L,
                        p.cashierController().calculationData?.payAmount ?: remain
                    )
                    // The close listener and the main listener carry distinct codes, 4 and 5 here
                    // and 2 and 3 for the deposit dialog, which CashierDialogListener receives
                    // along with the page.
                    dlg.setCloseListener(CashierDialogListener(p, 4))
                    dlg.setListener(CashierDialogListener(p, 5))
                }
                3 -> {
                    val dlg = PayDepositDialog(p)
                    dlg.show()
                    // The deposit money is both the shown amount and the amount passed alongside
                    // the available balance, and it is 0 when depositOrderData is null.
                    dlg.setAmount(p.cashierController().depositOrderData?.depositMoney ?: 0L)
                    dlg.setBalance(
                        p.cashierController().selectedPaymentMethod?.availableBalance ?: 0L,
                        p.cashierController().depositOrderData?.depositMoney ?: 0L
                    )
                    dlg.setPayBtnTxT(
                        p.cashierController().selectedPaymentMethod?.availableBalance ?: 0L,
                        p.cashierController().depositOrderData?.depositMoney ?: 0L
                    )
                    dlg.setNotice(DispatchRunnable(page2, 22))
                    dlg.setCloseListener(CashierDialogListener(p, 2))
                    dlg.setListener(CashierDialogListener(p, 3))
                }
            }
        }
        if (o.takeIf { it.isSuccess } == null) {
            ToastUtils.showLong(o.respMsg)
            page.finish()
        }
    }
}
