/*
 * Opens CompensationDetailActivity for an order, passing its id as "orderId" and, in the second
 * overload, an "orderType" too.
 */
package app.send.listeners

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.send_money.ui.activity.CompensationDetailActivity

object CompensationDetailNavigator {
    @JvmStatic
    fun startActivity(context: Context, orderId: String?) {
        context.startActivity(
                Intent(context, CompensationDetailActivity::class.java)
                        .putExtra("orderId", orderId)
        )
    }

    @JvmStatic
    fun startActivity(context: Context, orderId: String?, orderType: Int) {
        // The one-argument overload leaves "orderType" unset, so the reader gets whatever default
        // it asks for.
        context.startActivity(
                Intent(context, CompensationDetailActivity::class.java)
                        .putExtra("orderId", orderId).putExtra("orderType", orderType)
        )
    }
}
