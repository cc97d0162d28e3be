package com.galviza.jalrevo.core.util

import java.util.TimerTask
import java.util.concurrent.ExecutorService

/**
 * Timer task that hands [task] to [service] when the timer fires, so the work itself never runs
 * on the timer thread.
 */
class DelayedTask(private val service: ExecutorService, private val task: Runnable) : TimerTask() {

    override fun run() {
        if (!service.isShutdown) {
            service.execute(task)
        }
    }
}
