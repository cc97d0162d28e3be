/*
 * Handles the two buttons of the customer service block on the recharge-to-cash order detail
 * screen. A left click copies fields from the activity's order detail into an
 * OrderInfoForCustomerService and hands it to AppCommonUtils.market. A right click does nothing.
 */
package r2c.result.callback

import android.view.View
import app.util.AppCommonUtils
import com.galviza.jalrevo.airtime.bean.rsp.R2COrderDetailResp
import com.galviza.jalrevo.core.bean.BillProcessDetail
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashDetailActivity

class OrderDetailServiceListener(
    val activity: Recharge2CashDetailActivity
) : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {

    override fun onLeftClick(v: View) {
        var assistant = OrderInfoForCustomerService()
        val orderDetail: R2COrderDetailResp? = activity.orderDetail
        // When no order detail is loaded, an empty info object is still passed on.
        if (orderDetail != null) {
            // The payment type label comes from a string resource, so it follows the app's locale.
            assistant.paymentType = activity.getString(app.resources9.R.string.core_top_up_airtime)
            assistant.time = orderDetail.updateTime
            assistant.amount = orderDetail.sharedAmount
            assistant.fee = orderDetail.convenienceFee
            assistant.orderNumber = orderDetail.orderNo
            // The raw status code is turned into display text by the activity.
            assistant.orderStatus = activity.orderStatusText(orderDetail.orderStatus)
            assistant.vat = orderDetail.payeeVat
            // Points used and points earned are fixed at zero here.
            assistant.pointsUsed = 0
            assistant.pointsEarned = 0
            val orderStatusInfo: BillProcessDetail = orderDetail.orderStatusInfo
            assistant.faqUrl = orderStatusInfo.faqLink
            assistant.feedbackLink = orderStatusInfo.feedbackLink
            assistant.transType = orderDetail.transType
            // The payment method is a fixed literal, not a resource, so it is not translated.
            assistant.paymentMethod = "Recharge2cash"
        }
        AppCommonUtils.market(activity, assistant)
    }

    override fun onRightClick(v: View) {
    }
}
