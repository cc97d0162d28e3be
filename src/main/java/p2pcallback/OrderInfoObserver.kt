package p2pcallback

import android.net.Uri
import com.bumptech.glide.Glide
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.custom_view.ViewDrawables
import com.galviza.jalrevo.raldarel.bean.rsp.QueryTradingOrderInfoRsp
import com.galviza.jalrevo.raldarel.ui.activity.RealTimeOrderPayActivity
import com.galviza.jalrevo.util.ToastUtils
import app.util.CommonUtils
import io.reactivex.disposables.Disposable

/**
 * The face-to-face order behind the pay page: shows the payee (the agent) and the order's amounts,
 * and lets Next be pressed once a payment method is chosen. A failed query keeps Next disabled.
 */
class OrderInfoObserver(private val activity: RealTimeOrderPayActivity) : BaseObserver<QueryTradingOrderInfoRsp>() {

    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }

    override fun onSuccess(data: QueryTradingOrderInfoRsp) {
        val order = data.data
        if (!data.isSuccess || order == null) {
            onFailure(data.respMsg ?: "")
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (order.agentHeadImage.isNullOrEmpty()) {
            activity.payeeIcon.setImageResource(ViewDrawables.cv_avatar_default)
        } else {
            Glide.with(activity.payeeIcon)
                .load(Uri.parse(order.agentHeadImage))
                .placeholder(ViewDrawables.cv_avatar_default)
                .error(ViewDrawables.cv_avatar_default)
                .into(activity.payeeIcon)
        }
        activity.payeeName.text = order.agentNickname
        activity.payeePhone.text = order.agentPhone
        activity.amountItem.setAmount(CommonUtils.formatCurrency(order.amount, true))
        activity.jalrevoPaymentItem.setAmount(CommonUtils.formatCurrency(order.customerPayAmount, true))
        activity.cashReceiveItem.setAmount(CommonUtils.formatCurrency(order.customerReceiveAmount, true))
        activity.feeItem.updateAmount(order.customerFee, order.customerVat)
        activity.vatItem.setAmount(CommonUtils.formatCurrency(order.customerVat, true))
        activity.updatePaymentState(activity.selectedPayMethod != null)
    }

    override fun onFailure(message: String) {
        if (message.isNotEmpty()) {
            ToastUtils.showShort(message)
        }
        activity.setNextButtonEnabled(false)
    }
}
