package app.liveness

import android.util.Log
import com.jalrevo.lib.liveness.LiveID

/**
 * The host's liveness monitor as the launcher keeps it: every event goes to the host's monitor, and
 * a failure inside the host's reporting is logged instead of breaking the liveness flow that
 * reported it.
 */
class SafeLivenessMonitor(private val delegate: LiveID.ILiveIDMonitor) : LiveID.ILiveIDMonitor {

    override fun report(eventId: String, attribute: Map<String, Any>?) {
        try {
            delegate.report(eventId, attribute)
        } catch (e: RuntimeException) {
            Log.w(TAG, "monitor failed on $eventId", e)
        }
    }

    companion object {
        private const val TAG = "LivenessMonitor"

        /** [monitor] wrapped once (a monitor already wrapped is kept as it is). */
        @JvmStatic
        fun wrap(monitor: LiveID.ILiveIDMonitor): LiveID.ILiveIDMonitor =
            monitor as? SafeLivenessMonitor ?: SafeLivenessMonitor(monitor)
    }
}
