/*
 * Opens the pay-shop trade record detail screen, always sending the order number under the
 * "orderId" extra. One overload also sends the order type. The methods are static for Java
 * callers.
 */
package app.credit.callback

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.credit.ui.activity.PayShopTradeRecordDetailActivity

object TradeRecordDetailNavigator {
    @JvmStatic
    fun startActivity(context: Context, orderNo: String?) {
        // A null orderNo is still put in the intent, so the screen receives a null extra.
        context.startActivity(
            Intent(context, PayShopTradeRecordDetailActivity::class.java).putExtra("orderId", orderNo)
        )
    }

    @JvmStatic
    fun startActivity(context: Context, orderNo: String?, orderType: Int) {
        // Same as the first overload, with orderType added as an int extra under "orderType".
        context.startActivity(
            Intent(context, PayShopTradeRecordDetailActivity::class.java).putExtra("orderId", orderNo)
                .putExtra("orderType", orderType)
        )
    }
}
