/*
 * Handles the two buttons of a customer service panel on a bill payment order detail screen. Both
 * buttons build customer service info from the host's current order detail and replace its payment
 * method with the host's emptyText before passing it on. The left button passes it, together with
 * the host, to AppCommonUtils.market, and the right button passes it to
 * AppCommonUtils.openFeedbackLink.
 */
package app.teller

import android.view.View
import app.sorting.BillUtils
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.teller.ui.activity.BillPaymentOrderDetailActivity

class BillPaymentCustomerServiceListener(
    private val activity: BillPaymentOrderDetailActivity
) : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {

    /**
     * Does nothing when the host has no order detail or when BillUtils.toCustomerServiceInfo
     * returns null.
     */
    override fun onLeftClick(v: View) {
        val host = activity
        var orderInfoForCustomerService: OrderInfoForCustomerService? = null
        val detail = host.orderDetail
        if (detail != null) {
            orderInfoForCustomerService =
                BillUtils.toCustomerServiceInfo(detail)
            if (orderInfoForCustomerService != null) {
                orderInfoForCustomerService.paymentMethod = host.emptyText
            }
        }
        if (orderInfoForCustomerService != null) {
            AppCommonUtils.market(host, orderInfoForCustomerService)
        }
    }

    /**
     * Prepares the info exactly as onLeftClick does; only the final call differs.
     */
    override fun onRightClick(v: View) {
        val host = activity
        var orderInfoForCustomerService: OrderInfoForCustomerService? = null
        val detail = host.orderDetail
        if (detail != null) {
            orderInfoForCustomerService =
                BillUtils.toCustomerServiceInfo(detail)
            if (orderInfoForCustomerService != null) {
                orderInfoForCustomerService.paymentMethod = host.emptyText
            }
        }
        if (orderInfoForCustomerService != null) {
            AppCommonUtils.openFeedbackLink(orderInfoForCustomerService)
        }
    }
}
