/*
 * Offers static ways to open the trade record detail screen for an order; the private constructor
 * stops instances being made.
 */
package app.send.listeners

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.send_money.ui.activity.TradeRecordDetailActivity

class TradeRecordDetailNavigator private constructor() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, orderId: String?) {
            val intent = Intent(context, TradeRecordDetailActivity::class.java).putExtra("orderId", orderId)
            context.startActivity(intent)
        }

        /**
         * Unlike the two-argument overload, which leaves it out of the intent, this one also puts
         * orderType.
         */
        @JvmStatic
        fun startActivity(context: Context, orderId: String?, orderType: Int) {
            val intent = Intent(context, TradeRecordDetailActivity::class.java)
                .putExtra("orderId", orderId)
                .putExtra("orderType", orderType)
            context.startActivity(intent)
        }
    }
}
