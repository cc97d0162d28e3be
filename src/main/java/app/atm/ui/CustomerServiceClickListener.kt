/*
 * Click handler for the customer service model on a TransactionDetailPage. The left button gathers
 * time, amount, order number and type from the presenter's deposit or balance data, chosen by the
 * page's biz type, and passes them to AppCommonUtils.market. The right button opens dispute
 * submission with an order type derived from the same biz type.
 */
package app.atm.ui

import android.view.View
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.raldarel.ui.atm.TransactionDetailPage

class CustomerServiceClickListener(
    private val page: TransactionDetailPage,
) : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {
    override fun onLeftClick(v: View) {
        val detailData = page.getPresenter()
        // Open customer service page
        val orderInfoForCustomerService = OrderInfoForCustomerService().also {
            it.paymentType = "Get Naira"
            val detailPage = detailData.page
            // Missing data or an unmatched biz type yields 0 for both time and amount.
            it.time = when (detailPage.getBizType()) {
                "s9" -> detailPage.getPresenter().depositOrderData?.finishTime ?: 0L
                "t1" -> detailPage.getPresenter().balancePaymentOrderData?.finishTime ?: 0L
                else -> 0L
            }
            it.amount = when (detailPage.getBizType()) {
                "s9" -> detailPage.getPresenter().depositOrderData?.depositMoney ?: 0L
                "t1" -> detailPage.getPresenter().balancePaymentOrderData?.amount ?: 0L
                else -> 0L
            }
            // The cast throws if orderIdLazy holds anything other than a String.
            it.orderNumber = detailPage.orderIdLazy.value as String
            it.transType = detailPage.getBizType()
        }
        AppCommonUtils.market(page, orderInfoForCustomerService)
    }

    override fun onRightClick(v: View) {
        // Open dispute submit page
        val bizType = page.getBizType()
        // Uses the same pairing as CashierDeskController's getters: "s9" goes with "62", "t1" with
        // "63", and anything else becomes "0".
        AppCommonUtils.openDisputeSubmit(
            (if (bizType == "s9") "62" else if (bizType == "t1") "63" else 0).toString(),
            page.orderIdLazy.value as String,
            com.galviza.jalrevo.core.util.PayerInfoUtils.getPayTypeName(1, "Balance", ""), "Book Cash"
        )
    }
}
