/*
 * Handles both customer-service buttons on the airtime bill detail screen. Each side fetches
 * customerServiceData for the held activity. The left button passes it to AppCommonUtils.market,
 * and the right button passes it to openFeedbackLink.
 */
package airtime

import android.view.View
import app.util.AppCommonUtils
import com.galviza.jalrevo.airtime.ui.AirtimeBillDetailActivity
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel

internal class CustomerServiceListener(private val mActivity: AirtimeBillDetailActivity) : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {
    override fun onLeftClick(v: View) {
        AppCommonUtils.market(mActivity, AirtimeBillDetailActivity.customerServiceData(mActivity))
    }

    override fun onRightClick(v: View) {
        AppCommonUtils.openFeedbackLink(AirtimeBillDetailActivity.customerServiceData(mActivity))
    }


}
