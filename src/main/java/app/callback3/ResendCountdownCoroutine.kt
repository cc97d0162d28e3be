/*
 * Counts down the time left before a one-time code can be resent. It refreshes the disabled label
 * once a second while the scope is active, then hides the label and re-enables sending when time
 * runs out.
 */
package app.callback3

import android.os.SystemClock
import android.view.View
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV5View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun OneTimeCodeV5View.resendCountdownCoroutine(scope: CoroutineScope, endTime: Long) {
    while (scope.isActive) {
        // Remaining milliseconds are the shared countdownStartTime plus endTime minus elapsed
        // realtime; for example, start 10000, endTime 60000 and now 25000 leave 45000, shown as
        // "Resend (45s)".
        val remaining = OneTimeCodeV5View.countdownStartTime + endTime - SystemClock.elapsedRealtime()
        if (remaining > 0) {
            // Runs once when 50 seconds or less are left
            if (countdownRunning && remaining <= 50000) {
                onCountdownThresholdReached()
                countdownRunning = false
            }
            binding?.tvTime?.isEnabled = false
            binding?.tvTime?.text = "Resend (" + remaining / 1000 + "s)"
            delay(1000)
        } else {
            binding?.tvTime?.text = ""
            binding?.tvTime?.visibility = View.GONE
            setSendOtcButtonState(true)
            binding?.textViewSendSms?.text = context.getString(com.galviza.jalrevo.core.R.string.core_resend)
            break
        }
    }
}
