package com.jalrevo.lib.apm.launchcounter.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private const val TICK_MILLIS = 1000L

/**
 * Countdown of totalMillis on the main thread, after initialDelay: onStart first, then onTick
 * with the elapsed millis once a second, then onFinish. Cancelling the job stops it without
 * onFinish.
 */
fun CoroutineScope.startTicker(
    totalMillis: Long,
    initialDelay: Long,
    onTick: ((Long) -> Unit)?,
    onStart: () -> Unit,
    onFinish: () -> Unit
): Job = launch(Dispatchers.Main) {
    if (initialDelay > 0) {
        delay(initialDelay)
    }
    onStart()
    var elapsed = 0L
    while (isActive && elapsed < totalMillis) {
        val step = minOf(TICK_MILLIS, totalMillis - elapsed)
        delay(step)
        elapsed += step
        onTick?.invoke(elapsed)
    }
    if (isActive) {
        onFinish()
    }
}

/**
 * The same countdown started in the given scope.
 */
fun startTicker(
    scope: CoroutineScope,
    totalMillis: Long,
    onStart: () -> Unit = {},
    onFinish: () -> Unit = {},
    onTick: (Long) -> Unit = {}
): Job = scope.startTicker(totalMillis, 0L, onTick, onStart, onFinish)

/**
 * Runs launcher every interval millis (the first run after one interval) until the job or the
 * scope is cancelled.
 */
fun CoroutineScope.startTicker(
    interval: Long,
    launcher: suspend CoroutineScope.() -> Unit
): Job = launch(Dispatchers.Main) {
    while (isActive) {
        delay(interval)
        launcher()
    }
}
