/*
 * Opens PayCodeOrderDetailActivity for an order number, passing the number and the extra type as
 * extras; a null or empty number, or a null context, starts nothing.
 */
package app.paycode.result

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.galviza.jalrevo.ui.activity.paycode.PayCodeOrderDetailActivity

object PayCodeDetailLauncher {
    fun launch(context: Context?, orderNo: String?, extraType: String?) {
        if (TextUtils.isEmpty(orderNo)) {
            return
        }
        context?.let {
            val intent = Intent(it, PayCodeOrderDetailActivity::class.java)
            // These extra keys are the same ones TransactionResultClickListener puts on its
            // order-detail route.
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("extra_type", extraType)
            it.startActivity(intent)
        }
    }
}
