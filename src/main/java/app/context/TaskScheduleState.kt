package app.context

class TaskScheduleState(handler: ContinuousTaskHandler) {
    val handler = handler
    /**
     * Set by schedule and cleared by cancel; it prevents a second pending post.
     */
    var scheduled: Boolean = false

    companion object
}
