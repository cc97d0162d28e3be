/*
 * Opens the bill payment order detail screen for an order number, passing the number and an extra
 * type as intent extras; a null or empty number or a null context starts nothing.
 */
package app.teller

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.galviza.jalrevo.teller.ui.activity.BillPaymentOrderDetailActivity

object OrderDetailLauncher {
    fun launch(context: Context?, orderNo: String?, extraType: String?) {
        if (TextUtils.isEmpty(orderNo)) return
        if (context != null) {
            val intent = Intent(context, BillPaymentOrderDetailActivity::class.java).apply {
                putExtra("orderNo", orderNo)
                // extraType is put even when it is null.
                putExtra("extra_type", extraType)
            }
            context.startActivity(intent)
        }
    }
}
