package app.transfer.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The transfer result header's ticker, on the main thread of the scope it is started in.
 */
object ResultHeaderTicker {

    /**
     * After initialDelay, onRunning(true), then onTick with the number of ticks so far every
     * intervalMillis while the scope lives; onStop runs when the ticker stops (its scope ended).
     */
    @JvmStatic
    fun start(
        scope: CoroutineScope,
        intervalMillis: Long,
        initialDelay: Long,
        onStop: () -> Any?,
        onRunning: suspend (Boolean) -> Unit,
        onTick: suspend (Long) -> Unit,
    ): Job = scope.launch(Dispatchers.Main) {
        if (initialDelay > 0) {
            delay(initialDelay)
        }
        onRunning(true)
        var ticks = 0L
        try {
            while (isActive && intervalMillis > 0) {
                delay(intervalMillis)
                onTick(++ticks)
            }
        } finally {
            onStop()
        }
    }
}
