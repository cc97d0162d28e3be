/*
 * Shows on a TextView either an "expired" text or a minutes:seconds countdown to an expiry time
 * given in epoch milliseconds; each call renders one snapshot, so callers repeat it to keep it
 * ticking.
 */
package app.cashin

import android.widget.TextView
import app.resources4.R
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object CountdownUtils {
    fun updateCountdownTime(tvCountdown: TextView?, expiredTime: Long) {
        if (expiredTime <= System.currentTimeMillis()) {
            tvCountdown?.setText(R.string.ci_ussd_code_expired)
        } else {
            // UTC keeps the remaining milliseconds from being shifted by the device offset; e.g.
            // 90,000 ms left formats as 01:30.
            tvCountdown?.text = tvCountdown?.context?.getString(
                R.string.ci_ussd_code_expire_in,
                TimeUtils.millis2String(
                    expiredTime - System.currentTimeMillis(),
                    SimpleDateFormat(
                        "mm:ss",
                        Locale.ENGLISH
                    ).apply { timeZone = TimeZone.getTimeZone("UTC") }
                )
            )
        }
    }
}
