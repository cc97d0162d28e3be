/*
 * Runs a ContinuousTaskRunner's scheduled task for one taskId after a delay, posting itself as the
 * Runnable on its own Handler, with at most one post pending.
 */
package app.context

import android.os.Handler
import com.galviza.jalrevo.core.location.help.ContinuousTask.ContinuousTaskRunner as ScheduledTaskRunner
import com.galviza.jalrevo.core.location.help.ContinuousTask

class ContinuousTaskHandler(val taskId: String, runner: ContinuousTask.ContinuousTaskRunner) : Handler(),
    Runnable {
    /**
     * The state holds this same object as its handler, so posting and removal target this
     * Runnable.
     */
    val state = TaskScheduleState(this)
    val runner = runner as ScheduledTaskRunner

    fun schedule(delayMs: Long) {
        System.currentTimeMillis()
        System.currentTimeMillis()
        if (!state.scheduled) {
            state.handler.postDelayed(state.handler, delayMs)
            state.scheduled = true
        }
    }

    fun cancel() {
        state.handler.removeCallbacks(state.handler)
        state.scheduled = false
    }

    override fun run() {
        // Cleared before the runner is called, so runScheduledTask can schedule the next run.
        state.scheduled = false
        (runner as ContinuousTask.ContinuousTaskRunner).runScheduledTask(taskId)
    }
}
