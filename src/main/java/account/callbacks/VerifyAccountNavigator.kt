/*
 * Builds and starts the account verification screen. getIntent only builds the intent, so callers
 * can start it themselves; start builds it the same way and hands it to ActivityUtils. The flow
 * code is always set, while number and email are added only when non-empty.
 */
package account.callbacks

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.galviza.jalrevo.account.ui.activity.VerifyAccountActivity
import com.galviza.jalrevo.util.ActivityUtils

object VerifyAccountNavigator {

    fun getIntent(activity: Activity?, flowCode: String, number: String? = null,
                  email: String? = null): Intent {
        val intent = Intent(activity, VerifyAccountActivity::class.java)
        intent.putExtra("extra_type", flowCode)
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra("_number", number)
        }
        if (!TextUtils.isEmpty(email)) {
            intent.putExtra("_email", email)

        }
        return intent
    }

    fun start(activity: Activity?, flowCode: String, number: String? = null, email: String? = null) {
        ActivityUtils.startActivity(activity, getIntent(activity, flowCode, number, email))
    }
}
