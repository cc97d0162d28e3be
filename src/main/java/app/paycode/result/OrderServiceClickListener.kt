/*
 * Routes the two buttons of the customer-service model on the order detail page: a left click
 * passes the built customer-service info to AppCommonUtils.market, and a right click passes it to
 * openFeedbackLink. When buildCustomerServiceInfo returns null, neither click does anything.
 */
package app.paycode.result

import android.view.View
import app.util.AppCommonUtils
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.ui.activity.paycode.PayCodeOrderDetailActivity

class OrderServiceClickListener(private val activity: PayCodeOrderDetailActivity) :
    OrderResultCustomerServiceModel.OnCustomerServiceModelListener {
    override fun onLeftClick(v: View) {
        PayCodeOrderDetailActivity.buildCustomerServiceInfo(activity)?.let {
            AppCommonUtils.market(activity, it)
        }
    }

    override fun onRightClick(v: View) {
        PayCodeOrderDetailActivity.buildCustomerServiceInfo(activity)?.let {
            AppCommonUtils.openFeedbackLink(it)
        }
    }
}
