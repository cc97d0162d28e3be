package app.common.prefs

/**
 * Holds a deferred step ([delegate]) that a posted DispatchRunnable (kind 9) runs later on its
 * thread.
 */
class ResourceHolder(@JvmField val delegate: Task) {

    /** The held step. */
    fun interface Task {
        fun execute()
    }
}
