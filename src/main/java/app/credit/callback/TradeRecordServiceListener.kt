/*
 * Listener for the two buttons on the trade record detail screen. Left asks the activity to
 * contact customer service. Right builds a query string from the loaded order detail and passes it
 * to AppCommonUtils. Before the detail loads, the right button does nothing.
 */
package app.credit.callback

import android.net.Uri
import android.view.View
import app.util.AppCommonUtils
import com.galviza.jalrevo.credit.ui.activity.PayShopTradeRecordDetailActivity
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel

internal class TradeRecordServiceListener(private val activity: PayShopTradeRecordDetailActivity) :
    OrderResultCustomerServiceModel.OnCustomerServiceModelListener {
    override fun onLeftClick(view: View) {
        activity.contactCustomerService()
    }

    override fun onRightClick(view: View) {
        activity.orderDetail?.run {
            // orderType is fixed at 68. The two description fields are URL-encoded, so a space or
            // & in them cannot break the string: "Debit card" becomes "Debit%20card".
            AppCommonUtils.checkDbCreateFail("orderType=68" +
                    "&orderNo=$orderNo" +
                    "&paymentMethod=${Uri.encode(payTypeDesc)}" +
                    "&paymentType=${Uri.encode(paymentTypeDesc)}")
        }

    }
}
