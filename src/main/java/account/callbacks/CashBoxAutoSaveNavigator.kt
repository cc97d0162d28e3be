/*
 * Opens the CashBox auto-save screen with path and data extras; a null context starts nothing, and
 * any exception from building or starting the intent is swallowed.
 */
package account.callbacks

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.account.ui.activity.EnableCashBoxAutoSaveActivity

object CashBoxAutoSaveNavigator {
    fun launch(context: Context?, extraPath: String?, extraData: String?) {
        try {
            val intent = Intent(context, EnableCashBoxAutoSaveActivity::class.java)
            intent.putExtra("extra_path", extraPath)
            intent.putExtra("extra_data", extraData)
            context?.startActivity(intent)
        } catch (_: Exception) {
        }
    }
}
