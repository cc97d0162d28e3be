/*
 * Starts the tier-3 quota result screen with an explicit intent that carries the outcome, amount
 * and optional message as extras.
 */
package app.account.quota

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.account.ui.activity.quota.Tier3QuotaApplyResultActivity

object QuotaResultLauncher {
    /**
     * Lets Java callers use QuotaResultLauncher.start without going through INSTANCE.
     */
    @JvmStatic
    fun start(context: Context, result: Boolean, amount: Long, message: String? = null) {
        val intent = Intent(context, Tier3QuotaApplyResultActivity::class.java)
            .putExtra("extra_result", result)
            .putExtra("extra_amount", amount)
            .putExtra("extra_message", message)
        context.startActivity(intent)
    }
}
