package com.galviza.jalrevo.core.location.help

import android.os.Handler
import scheduler.DelayedTaskHelper

class ContinuousTask(
    val taskId: String,
    val continuousTaskRunner: ContinuousTaskRunner
) : Handler(), Runnable {
    val delayedHelper = DelayedTaskHelper(this)

    /**
     * Calls made while already scheduled are ignored, so their millis has no effect until the
     * task runs or cancel clears the flag.
     */
    fun schedule(millis: Long) {
        // 未调度时才投递, 避免重复投递
        if (!delayedHelper.isScheduled) {
            delayedHelper.task.postDelayed(delayedHelper.task, millis)
            delayedHelper.isScheduled = true
        }
    }

    /**
     * Clearing the flag lets the next schedule call post again.
     */
    fun cancel() {
        delayedHelper.task.removeCallbacks(delayedHelper.task)
        delayedHelper.isScheduled = false
    }

    override fun run() {
        delayedHelper.isScheduled = false
        continuousTaskRunner.runScheduledTask(taskId)
    }


    interface ContinuousTaskRunner {
        // 执行任务
        fun runScheduledTask(taskId: String)
    }
}
