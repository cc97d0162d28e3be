package app.context

class TaskScheduleState(handler: ContinuousTaskHandler) {
    val handler = handler
    /**
     * Set by schedule and cleared by cancel or when the task runs; it prevents a second pending post.
     */
    var scheduled: Boolean = false

    companion object
}
