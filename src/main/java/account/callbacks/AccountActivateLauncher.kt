/*
 * Opens the account activation success screen, passing the path and mobile number as extras; a
 * null context starts nothing, and any thrown exception is swallowed.
 */
package account.callbacks

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.account.ui.activity.AccountActivateSuccessActivity

object AccountActivateLauncher {

    fun launch(context: Context?, path: String?, mobile: String?) {
        try {
            val intent = Intent(context, AccountActivateSuccessActivity::class.java)
            intent.putExtra("extra_path", path)
            intent.putExtra("_number", mobile)
            context?.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
