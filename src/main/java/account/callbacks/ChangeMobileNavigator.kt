/*
 * Opens the change-mobile screen through ActivityUtils; the old number and token extras are added
 * only when non-empty, so null and "" are both left out.
 */
package account.callbacks

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.galviza.jalrevo.account.ui.activity.ChangeMobileActivity
import com.galviza.jalrevo.util.ActivityUtils

object ChangeMobileNavigator {
    fun start(activity: Activity?, token: String? = null, oldNumber: String? = null) {
        val intent = Intent(activity, ChangeMobileActivity::class.java)
        if (!TextUtils.isEmpty(oldNumber)) {
            intent.putExtra("oldNumber", oldNumber)
        }
        if (!TextUtils.isEmpty(token)) {
            intent.putExtra("_token", token)
        }
        ActivityUtils.startActivity(activity, intent)
    }
}
