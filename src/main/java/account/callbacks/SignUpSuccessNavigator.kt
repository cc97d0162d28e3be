/*
 * Opens the sign-up success screen with no extras; a null context starts nothing.
 */
package account.callbacks

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.account.ui.activity.SignUpSuccessActivity

object SignUpSuccessNavigator {
    fun start(context: Context?) {
        if (context != null) {
            val intent = Intent(context, SignUpSuccessActivity::class.java)
            context.startActivity(intent)
        }
    }

}
