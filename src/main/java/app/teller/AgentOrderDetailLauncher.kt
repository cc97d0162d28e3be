/*
 * Opens the agent order detail screen for an order number, passing that number and the extra type
 * to the activity through intent extras.
 */
package app.teller

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.galviza.jalrevo.teller.ui.activity.AgentOrderDetailActivity

object AgentOrderDetailLauncher {
    fun launch(context: Context?, orderNo: String?, extraType: String?) {
        // An empty or null order number starts nothing, and so does a null context.
        if (TextUtils.isEmpty(orderNo)) return
        if (context != null) {
            val intent = Intent(context, AgentOrderDetailActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("extra_type", extraType)
            context.startActivity(intent)
        }
    }
}
