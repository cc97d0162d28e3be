/*
 * Answers the two buttons of the order-result customer-service model. The left button opens
 * customer service with "flexihome". The right button opens the help H5 page built by AppConfig.
 */
package app.credit.callback2

import android.view.View
import app.drawee.AppUtils2 as AppUtils
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel

class CustomerServiceClickListener : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {
    override fun onLeftClick(v: View) {
        AppUtils.goToCustomerService("flexihome")
    }

    override fun onRightClick(v: View) {
        AppCommonUtils.openLink(AppConfig.buildH5Url("/h5/help/main?phone=#phone#"))
    }
}
