/*
 * Opens AccountNumberActivity from a caller's context and returns without effect when that context
 * is null.
 */
package app.ui.darkmode

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.ui.activity.settings.AccountNumberActivity

object AccountNumberLauncher {
    @JvmStatic
    fun start(context: Context?) {
        val intent = Intent(context ?: return, AccountNumberActivity::class.java)
        context?.startActivity(intent)
    }
}
