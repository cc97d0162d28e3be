package callbacks

import app.common.prefs.AppUtils2 as AppUtils
import app.text.UtilHelpers
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page
import java.util.Calendar

/**
 * Writes the booking card's appointment time on the nearby-agent page, in the form the booking
 * detail and history rows use: the relative day label followed by the hour range, e.g.
 * "Today 9am-3pm". [kind] is the caller's case number (2: the booking card of NearbyAgentObserver2).
 */
class ShowDetailAction(val page: NearbyAgent2Page, val kind: Int) : (Long, Long, Long) -> Unit {

    override fun invoke(currentSystemTime: Long, startTime: Long, endTime: Long) {
        // Hours come from the device's time zone; minutes are dropped.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startTime
        val start = calendar.get(Calendar.HOUR_OF_DAY)
        calendar.timeInMillis = endTime
        val end = calendar.get(Calendar.HOUR_OF_DAY)
        val startStr = if (start >= 12) UtilHelpers.concatIntAndString(if (start > 12) start - 12 else 12, "pm")
            else UtilHelpers.concatIntAndString(if (start == 0) 12 else start, "am")
        val endStr = if (end >= 12) UtilHelpers.concatIntAndString(if (end > 12) end - 12 else 12, "pm")
            else UtilHelpers.concatIntAndString(if (end == 0) 12 else end, "am")
        val relativeLabel = AppUtils.getRelativeDayLabel(currentSystemTime, startTime)
        page.retryView.value.text = "$relativeLabel $startStr-$endStr"
    }
}
