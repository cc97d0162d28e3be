/*
 * A command for a running task, carrying its progress and a directive that may be null.
 */
package app.liveness4

import app.liveness.selfie.Directive

import com.jalrevo.lib.liveness.task.IDetectionTask

data class TaskRunningEvent(
        val task: IDetectionTask,
        val progress: Float,
        val directive: Directive?
) : Command()
