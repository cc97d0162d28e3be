package scheduler

import com.galviza.jalrevo.core.location.help.ContinuousTask

/**
 * A continuous task's posting state: the task, which posts itself on its own handler, and whether
 * it is posted now.
 */
class DelayedTaskHelper(@JvmField val task: ContinuousTask) {

    @JvmField
    var isScheduled = false
}
