/*
 * Pairs an activity name with its creation time in nanoseconds.
 */
package milestone

data class PendingMilestone(
    val activityName: String,
    val createTimeNanos: Long,
)
