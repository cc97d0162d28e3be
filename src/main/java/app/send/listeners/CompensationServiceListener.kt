/*
 * Handles the two buttons of the customer-service bar on CompensationDetailActivity, and both read
 * the activity's detailResp. The left one packs the order into an OrderInfoForCustomerService for
 * AppCommonUtils.market, and the right one builds a query string for
 * AppCommonUtils.checkDbCreateFail. Neither does anything while detailResp is null.
 */
package app.send.listeners

import android.net.Uri
import android.view.View
import app.util.AppCommonUtils
import app.resources8.StringResources
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.send_money.ui.activity.CompensationDetailActivity

class CompensationServiceListener(  val activity: CompensationDetailActivity) : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {
    override fun onLeftClick(v: View) {
        if (activity.detailResp != null) {
            val orderInfoForCustomerService = OrderInfoForCustomerService()
            activity.detailResp?.let {
                orderInfoForCustomerService.paymentType = activity.getString(StringResources.sm_money_transfer_label)
                // A missing creation time or pay amount falls back to 0L, so the service info
                // never carries null for these.
                orderInfoForCustomerService.time = it.gmtCreated ?: 0L
                orderInfoForCustomerService.amount = it.payAmount ?: 0L
                orderInfoForCustomerService.orderNumber = it.orderNo
                orderInfoForCustomerService.orderStatus = it.orderStatusDesc
                // faqUrl is set only when the response carries orderStatusInfo; otherwise it keeps
                // its default.
                it.orderStatusInfo?.let { statusInfo ->
                    orderInfoForCustomerService.faqUrl = statusInfo.faqLink
                }
                orderInfoForCustomerService.transType = "03"
            }
            AppCommonUtils.market(activity, orderInfoForCustomerService)
        }
    }

    override fun onRightClick(v: View) {
        activity.detailResp?.let {
            it.apply {
                val orderNo = it.orderNo
                // The receive method and payment type are URL-encoded so spaces or & inside them
                // cannot split the query; orderNo is inserted as is.
                val receiveMethod = Uri.encode(it.receiveMethod)
                val paidType = Uri.encode(it.paymentTypeDesc)
                val param = "orderType=1&orderNo=$orderNo&paymentMethod=$receiveMethod&paymentType=$paidType"
                AppCommonUtils.checkDbCreateFail(param)
            }
        }
    }
}
