package com.jalrevo.lib.apm.launchcounter.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object CoroutineUtils {

    /**
     * Polls: runs block at once and then every delay millis, on the main thread, until the job or
     * the scope is cancelled.
     */
    @JvmStatic
    fun startTicker(scope: CoroutineScope, delay: Long, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(Dispatchers.Main) {
            while (isActive) {
                block()
                delay(delay)
            }
        }
}

/**
 * Counts seconds down from seconds to 1, calling onTick with the seconds left once a second on
 * the main thread, then onFinish. Cancelling the job stops it without onFinish.
 */
fun countDownCoroutines(
    scope: CoroutineScope,
    seconds: Long,
    onTick: (Long) -> Unit,
    onFinish: () -> Unit
): Job = scope.launch(Dispatchers.Main) {
    var remaining = seconds
    while (isActive && remaining > 0) {
        onTick(remaining)
        delay(1000L)
        remaining--
    }
    if (isActive) {
        onFinish()
    }
}
