package app.teller

import android.view.View

import app.util.AppCommonUtils
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.bean.bill.TransTypeUtils
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.teller.ui.activity.AgentOrderDetailActivity

/**
 * Customer-service click listener of [AgentOrderDetailActivity]
 * (left click opens customer service for the order; right click does nothing).
 */
class AgentOrderCustomerServiceListener(
    private val activity: AgentOrderDetailActivity
) : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {

    override fun onLeftClick(v: View) {
        // With no orderDetail, no info is built and the click opens nothing.
        val detail = activity.orderDetail
        val info =
            if (detail != null) {
                OrderInfoForCustomerService().apply {
                    // The same transType gives both the translated paymentType label and the raw
                    // transType field.
                    paymentType = TransTypeUtils.translateTransType(detail.transType)
                    time = detail.completeTime
                    amount = detail.businessAmount
                    // The fee is filled from withholdingTax.
                    fee = detail.withholdingTax
                    orderNumber = detail.orderNo
                    orderStatus = detail.orderStatusDesc
                    transType = detail.transType
                    faqUrl = detail.faqLink
                    feedbackLink = detail.feedbackLink
                    // paymentMethod comes from the activity (its empty text, as on the bill order
                    // detail page), not from the order detail.
                    paymentMethod = activity.emptyText
                }
            } else {
                null
            }
        if (info != null) {
            AppCommonUtils.market(activity, info)
        }
    }

    override fun onRightClick(v: View) {
        // no behavior
    }
}
