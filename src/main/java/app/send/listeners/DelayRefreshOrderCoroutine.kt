package app.send.listeners

import app.log.Logger
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The delayed pay-result check of a pending transfer: unless the result is already shown, it waits
 * the page's refreshDelay, checks the pay status again and lengthens the next wait by 1500 ms
 * while it is under 5 s (the same steps TransferResultDialogHandler runs after a failed check).
 * The last argument is the unused completion of the compiled form.
 */
class DelayRefreshOrderCoroutine(
    private val activity: TransferResultActivity,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.resultShown) return
        Logger.log(activity.TAG, 3, "delayRefreshOrder: refreshOrderDetail")
        delay(activity.refreshDelay)
        activity.checkPayStatus()
        if (activity.refreshDelay < 5000L) {
            activity.refreshDelay += 1500
        }
    }
}
