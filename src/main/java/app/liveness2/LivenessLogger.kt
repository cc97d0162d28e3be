package app.liveness2

import app.liveness.ui.LivenessLauncher

/**
 * Logging hooks for the "Liveness" tag; messages are currently discarded.
 */
object LivenessLogger {
    // Touches LivenessLauncher so it is initialized together with this object
    private val linkRef = LivenessLauncher
    @JvmField
    val VERBOSITY = 0

    fun logInfo(msg: String) {
    }

    fun logWarning(msg: String) {
    }

    fun logDebug(msg: String) {
    }

    fun logError(msg: String) {
    }
}
