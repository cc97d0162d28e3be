/*
 * Builds the intent that opens the group purchase preview screen, with businessData under the
 * "business_data" extra. Set businessData before createIntent runs, because the field is read at
 * that point.
 */
package airtime

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.intent.BaseIntentBuilder
import com.galviza.jalrevo.airtime.ui.CashierGroupPurchasePreviewActivity

class CashierGroupPurchaseLauncher (private val activity: FragmentActivity) : BaseIntentBuilder(activity) {
    var businessData: Long? = null

    override fun createIntent(): Intent {
        return Intent(activity, CashierGroupPurchasePreviewActivity::class.java).apply {
            putExtra("business_data", businessData)
        }
    }
}
