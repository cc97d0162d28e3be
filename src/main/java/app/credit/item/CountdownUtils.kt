/*
 * Builds countdown text for an expiry timestamp and works out how long a caller should wait before
 * rebuilding that text. Both methods measure the same remaining time against the current clock and
 * split it at zero and at one day, so their result and its refresh delay stay in step.
 */
package app.credit.item

import android.content.Context
import app.theme.ColorRes2
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CountdownUtils private constructor() {

    companion object {

        /**
         * The zone is pinned to UTC so that a duration in milliseconds formats as plain hours,
         * minutes and seconds. In the device zone an offset would be added, so 90 minutes would
         * show as 01:30:00 plus that offset.
         */
        private val timeFormatInSecond by lazy {
            SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }

        // 获取过期时间
        fun getExpireTime(context: Context, expireTime: Long) : CharSequence {
            val time = expireTime - System.currentTimeMillis()
            // SpanUtils setters style the segment appended just before them, so only the time part
            // gets the warning colour and "Expires in " keeps the default colour.
            val spanUtils = SpanUtils().append("Expires in ")
            var total = ""
            total = time.takeIf {
                it <= 0
            }?.let {
                "00:00:00"
            } ?: time.takeIf {
                // With more than a day left, only whole days are shown, and any count not above 1
                // reads "1 day".
                it > 24 * 60 * 60 * 1000
            }?.let { it1 ->
                val timeSpanByNow = TimeUtils.getTimeSpanByNow(
                    expireTime,
                    24 * 60 * 60 * 1000
                )
                timeSpanByNow.takeIf { it2 -> timeSpanByNow > 1 }?.let {
                    "$timeSpanByNow days"
                } ?: "1 day"
            } ?: let {
                // Below one day the remainder is shown as HH:mm:ss, so 5,400,000 ms gives
                // "01:30:00".
                TimeUtils.millis2String(
                    time,
                    timeFormatInSecond
                )
            }
            return spanUtils.append(total)
                .setForegroundColor(
                    colorInt(
                        ColorRes2.ppColorWarning,
                        context
                    )
                ).create()
        }

        /**
         * Returns 0 once expired and 1 second while under a day, which matches the per-second
         * text.
         */
        fun getRefreshTime(expireTime: Long): Long {
            val time = expireTime - System.currentTimeMillis()
            var refreshIntervalTime = 0L
            time.takeIf {
                it <= 0
            }?.let {
                refreshIntervalTime = 0
            } ?: time.takeIf {
                it > 24 * 60 * 60 * 1000
            }?.let {
                // Beyond a day the delay is the time left to the next whole hour of remaining
                // time, plus half a second. For example, 25h 20m 3s left gives a remainder of
                // 1,203,000 ms and a delay of 1,203,500 ms.
                val remainTime = time % (60 * 60 * 1000)
                refreshIntervalTime = remainTime.takeIf {
                    it > 1 * 1000
                }?.let {
                    remainTime + (500L)
                } ?: (1 * 1000L)
            } ?: let {
                refreshIntervalTime = (1 * 1000).toLong()
            }
            return refreshIntervalTime
        }
    }
}
