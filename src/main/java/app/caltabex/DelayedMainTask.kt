/*
 * Suspends for two seconds, then runs ReloadWebViewCoroutine for the given PWebActivity on the
 * main dispatcher. Cancelling the caller during the delay skips it.
 */
package app.caltabex

import com.galviza.jalrevo.core.web.PWebActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedMainTask(private val activity: PWebActivity) {
    suspend fun execute() {
        delay(2000L)
        withContext(Dispatchers.Main, ReloadWebViewCoroutine(activity, null) as suspend CoroutineScope.() -> Any?)
    }
}
