/*
 * Left tap opens the customer service URL from AppConfig, passing a null argument; right tap does
 * nothing.
 */
package app.credit.callback

import android.view.View
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel

internal class CustomerServiceListener : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {
    override fun onLeftClick(v: View) {
        AppCommonUtils.openUrl(AppConfig.getCustomerServiceUrl(null))
    }

    override fun onRightClick(v: View) {
    }
}
