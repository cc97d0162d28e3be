package app.settings

import android.content.Intent
import android.text.TextUtils
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.ui.fragment.settings.PaymentSettingsFragment

/**
 * The verification result of a one-step-pay threshold change (kind 0, the only one built): an OK
 * result with a token sends the chosen threshold with that token; an OK result without one shows
 * the fragment's error dialog, as the switch's result callback (ForwardingCallback) does.
 */
class ThresholdChangeCallback(
    @JvmField val fragment: PaymentSettingsFragment,
    @JvmField val kind: Int,
) : Argument2Callback<Int, Intent?> {

    override fun invoke(p: Int, p1: Intent?) {
        // -1 is Activity.RESULT_OK; a cancelled verification leaves the threshold unchanged.
        if (p != -1) {
            return
        }
        val token = p1?.getStringExtra("extra_data")
        if (TextUtils.isEmpty(token)) {
            fragment.showErrorDialog("Empty token")
            return
        }
        fragment.modifyThreshold(fragment.pendingThreshold, token!!, true)
    }
}
