package callback

import android.text.TextUtils
import app.resources9.ResourceIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.bill.TransTypeUtils
import com.galviza.jalrevo.main.export.bean.rsp.AutoDeductOrderDetailRsp
import com.galviza.jalrevo.ui.activity.autodecuct.AutoDeductOrderDetailActivity
import io.reactivex.disposables.Disposable

/**
 * Result of the auto-deduct order detail request (kind 27, the only one built): fills the detail
 * screen's rows from the order; a failed request or response opens the screen's error dialog,
 * whose "try again" reloads. Every result hides the loading dialog.
 */
class CreateOrderObserver(
    @JvmField val activity: AutoDeductOrderDetailActivity,
    @JvmField val kind: Int
) : BaseObserver<Any?>() {

    override fun onSuccess(t: Any?) {
        activity.showLoadingDialog(false)
        @Suppress("UNCHECKED_CAST")
        val rsp = t as CommonBeanResult<AutoDeductOrderDetailRsp?>?
        if (rsp == null || !rsp.isSuccess) {
            AutoDeductOrderDetailActivity.showErrorDialog(activity, rsp?.respMsg)
            return
        }
        val order = rsp.data ?: return
        with(activity) {
            billTitle.setTitle(order.merchantName.orEmpty())
            processWidget.bindDetail(order.orderStatusInfo)
            transactionDateText.text = CommonUtils.formatRelativeDateTime(order.createTime)
            refNoText.setMessage(order.orderNo)
            // Type 1 pays from the balance, type 2 from the named bank card (the generic label
            // when it has no name or number).
            val payAccountText = when (order.payerAccountType) {
                1 -> getString(ResourceIds.core_jalrevo_payment_balance)
                2 -> AppCommonUtils.formatNameAndCard(order.bankName, order.bankCard)
                    ?.takeIf { !TextUtils.isEmpty(it) } ?: getString(ResourceIds.core_bank_card)
                else -> ""
            }
            paymentMethodItem.setContent(payAccountText)
            billTypeItem.setContent(TransTypeUtils.translateTransType(order.transType))
            amountItem.setContent(CommonUtils.formatCurrency(order.orderAmount, true))
            feeItem.setContent(CommonUtils.formatCurrency(order.payerFee, true))
            vatItem.setContent(CommonUtils.formatCurrency(order.payerVat, true))
            pointUsedItem.setContent(order.loyaltyPoint.toString())
            pointEarnedItem.setContent(order.returnPoint.toString())
            totalItem.setContent(CommonUtils.formatCurrency(order.totalAmount, true))
        }
    }

    override fun onFailure(message: String?) {
        activity.showLoadingDialog(false)
        AutoDeductOrderDetailActivity.showErrorDialog(activity, message)
    }

    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }
}
