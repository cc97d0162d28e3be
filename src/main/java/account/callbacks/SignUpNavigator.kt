/*
 * Opens the sign-up screen with the number extra only when it is non-empty; a null context does
 * nothing, and start failures are logged under the tag "SingUp" rather than thrown.
 */
package account.callbacks

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.log.Logger
import com.galviza.jalrevo.account.ui.activity.SignUpActivity

object SignUpNavigator {
    fun start(context: Context?, number: String?) {
        try {
            if (context != null) {
                val intent = Intent(context, SignUpActivity::class.java)
                if (!TextUtils.isEmpty(number)) {
                    intent.putExtra("_number", number)
                }
                context.startActivity(intent)
            }
        } catch (ex: Exception) {
            Logger.e("SingUp", "start activity", ex)
        }
    }
}
