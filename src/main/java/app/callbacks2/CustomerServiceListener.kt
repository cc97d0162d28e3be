package app.callbacks2

import android.view.View
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.ui.activity.detail.BuyEarlyRefundDetailActivity

/**
 * Customer service of the buy-early-refund detail. Before the detail has loaded, customer service
 * still opens with an empty order entity.
 */
class CustomerServiceListener(
    private val activity: BuyEarlyRefundDetailActivity
) : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {

    override fun onLeftClick(view: View) {
        val serviceEntity = OrderInfoForCustomerService()
        activity.orderData?.let { detail ->
            serviceEntity.paymentType = "Buy Early Refund"
            serviceEntity.transType = "j4"
            serviceEntity.time = detail.createTime
            serviceEntity.amount = detail.amount
            serviceEntity.orderNumber = detail.orderNo
            serviceEntity.orderStatus = detail.statusDesc
        }
        AppCommonUtils.market(activity, serviceEntity)
    }

    override fun onRightClick(view: View) {
        // The screen hides the right button (setRightVisible(false)), so it has no action.
    }
}
