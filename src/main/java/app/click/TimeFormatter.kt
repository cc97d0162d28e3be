/*
 * Turns an expiry time in epoch milliseconds into countdown text, and tells callers how long to
 * wait before refreshing that text; both functions measure against System.currentTimeMillis at
 * call time.
 */
package app.click

import android.text.SpannableStringBuilder
import com.blankj.utilcode.util.SpanUtils
import java.util.Locale

object TimeFormatter {
    /**
     * An expiry that is now or past gives empty text. Example: 2 days 3 h 5 min 9 s left → "2 Days
     * 03 : 05"; 3 h 5 min 9 s left → "03 : 05 : 09".
     */
    fun getExpireTime(expireTime: Long): CharSequence {
        val now = System.currentTimeMillis()
        val diff = expireTime - now
        val text: String = if (diff <= 0L) {
            ""
        } else {
            val dayMills = 24 * 60 * 60 * 1000L
            val days = diff / dayMills
            if (days > 0L) {
                "$days Days ${formatCountdown(diff % dayMills, hourFormat = false)}"
            } else {
                formatCountdown(diff, hourFormat = true)
            }
        }
        val builder: SpannableStringBuilder = SpanUtils().append(text).create()
        return builder
    }

    /**
     * Returns 0 once expired, and 1000 ms when at most a day is left, since seconds are then
     * shown.
     */
    fun getRefreshTime(expireTime: Long): Long {
        val now = System.currentTimeMillis()
        val diff = expireTime - now
        return if (diff <= 0L) {
            0L
        } else {
            val remainder = 24 * 60 * 60 * 1000L
            if (diff > remainder) {
                // more than a day left: wait until the next minute boundary
                val remain = diff % (60 * 1000L)
                // Example: a remainder of 25 000 ms gives 25 500 ms; a remainder of 1000 ms or
                // less gives 1000 ms.
                if (remain > 1000L) {
                    500L + remain
                } else {
                    1000L
                }
            } else {
                1000L
            }
        }
    }

    /**
     * Fractions of a second are dropped; both callers pass less than a day, so hours stay within 0
     * to 23.
     */
    private fun formatCountdown(milliseconds: Long, hourFormat: Boolean): String {
        val duration = milliseconds / 1000
        val hours = duration / (60 * 60)
        val minutes = duration % (60 * 60) / 60
        if (hourFormat) {
            val seconds = duration % 60
            return String.format(Locale.ENGLISH, "%02d : %02d : %02d", hours, minutes, seconds)
        }
        return String.format(Locale.ENGLISH, "%02d : %02d", hours, minutes)
    }
}
