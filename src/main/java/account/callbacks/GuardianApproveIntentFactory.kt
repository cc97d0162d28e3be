/*
 * Builds the Intent that opens GuardianApproveActivity with the given token under the "_token"
 * extra, and the private constructor leaves only this static factory.
 */
package account.callbacks

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.account.ui.activity.GuardianApproveActivity

class GuardianApproveIntentFactory private constructor() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context?, token: String?): Intent {
            val intent = Intent(context, GuardianApproveActivity::class.java)
            intent.putExtra("_token", token)
            return intent
        }
    }
}
