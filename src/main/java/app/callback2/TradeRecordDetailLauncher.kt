/*
 * Starts the withdraw agent trade record detail activity with the given order id in the "orderId"
 * extra. The second overload also adds an "orderType" extra. @JvmStatic lets Java callers invoke
 * both overloads as static methods.
 */
package app.callback2

import android.content.Context
import app.event.EventPoster
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentTradeRecordDetailActivity

object TradeRecordDetailLauncher {
    // functions

    @JvmStatic
    fun startActivity(context: Context, orderId: String?) {
        context.startActivity(
            EventPoster.newIntent(
                context,
                "context",
                context,
                WithdrawAgentTradeRecordDetailActivity::class.java
            ).putExtra("orderId", orderId)
        )
    }

    @JvmStatic
    fun startActivity(context: Context, orderId: String?, orderType: Int) {
        // Builds the same intent as the two-argument form plus the orderType extra. A null orderId
        // is put as it is.
        context.startActivity(
            EventPoster.newIntent(
                context,
                "context",
                context,
                WithdrawAgentTradeRecordDetailActivity::class.java
            ).putExtra("orderId", orderId).putExtra("orderType", orderType)
        )
    }
}
