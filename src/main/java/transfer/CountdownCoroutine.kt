package transfer

import app.click.TimeFormatter
import com.galviza.jalrevo.send_money.ui.view.TransferResultHeaderModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Countdown of a pending transfer to its expected completion time: every tick the header's status
 * tips line shows the tips it held at the start followed by the time left (TimeFormatter's
 * "HH : MM : SS"), ticking at TimeFormatter's refresh interval; once the time is up the line shows
 * the starting tips again. The header cancels the job when it leaves the window.
 * The last argument is the unused completion of the compiled form.
 */
class CountdownCoroutine(
    private val remaining: Long,
    private val header: TransferResultHeaderModel,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val endTime = System.currentTimeMillis() + remaining
        val tips = header.getOrderResultStatusTipsTv().text?.toString().orEmpty()
        var wait = TimeFormatter.getRefreshTime(endTime)
        while (wait > 0L) {
            header.setStatusTips("$tips ${TimeFormatter.getExpireTime(endTime)}".trim())
            delay(wait)
            wait = TimeFormatter.getRefreshTime(endTime)
        }
        header.setStatusTips(tips)
        header.job = null
    }
}
