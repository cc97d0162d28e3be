/*
 * Supplies the receipt screen's launch intent and the permission set it needs on the running
 * Android version.
 */
package app.send.listeners

import android.content.Context
import android.content.Intent
import android.os.Build
import com.galviza.jalrevo.send_money.ui.activity.TransReceiptActivity

class TransReceiptLauncher private constructor() {

    companion object {
        /**
         * Re-evaluated on each access: API 33 and above get permissionsApi33, and older versions
         * get permissionsLegacy.
         */
        val permissions: Array<String>
            get() = if (Build.VERSION.SDK_INT >= 33) TransReceiptActivity.permissionsApi33 else TransReceiptActivity.permissionsLegacy

        @JvmStatic
        fun startAct(context: Context, orderNo: String) {
            val intent = Intent(context, TransReceiptActivity::class.java)
            intent.putExtra("extra_id", orderNo)
            context.startActivity(intent)
        }
    }
}
