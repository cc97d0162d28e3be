/*
 * Handles the two buttons of the order-result customer-service view for the trade record detail
 * screen. The left button opens the activity's customer service, and the right button opens a URL
 * built from the loaded order detail.
 */
package app.callback2

import android.net.Uri
import android.view.View
import app.util.AppCommonUtils
import androidx.camera.camera2.internal.TextHelpers
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentTradeRecordDetailActivity
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel

class CustomerServiceListener(val activity: WithdrawAgentTradeRecordDetailActivity) :
    OrderResultCustomerServiceModel.OnCustomerServiceModelListener {

    override fun onLeftClick(view: View) {
        activity.openCustomerService()
    }

    override fun onRightClick(view: View) {
        val orderDetail = activity.orderDetail
        if (orderDetail != null) {
            // Builds "orderType=69&orderNo=<no>&paymentMethod=<desc>&paymentType=<desc>". Only the
            // two descriptions are URL-encoded, so "Bank card" becomes "Bank%20card", while
            // orderNo goes in unchanged. When no order detail is loaded, the click does nothing.
            val url = TextHelpers.builderOf(
                "orderType=69&orderNo=",
                orderDetail.orderNo,
                "&paymentMethod=",
                Uri.encode(orderDetail.payTypeDesc),
                "&paymentType="
            ).append(Uri.encode(orderDetail.paymentTypeDesc)).toString()
            AppCommonUtils.openUrl(url)
        }
    }
}
