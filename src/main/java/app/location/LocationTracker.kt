package app.location

import android.location.Location

/**
 * One location fix awaited with a time limit: [pendingUpdate] is the timeout task posted while the
 * fix is awaited (DispatchRunnable kind 7 clears it and reports no fix); [onLocationChanged] hands
 * the fix, or null when none came, to the listener.
 */
class LocationTracker(private val listener: (Location?) -> Unit) {

    @JvmField var pendingUpdate: Runnable? = null

    fun onLocationChanged(location: Location?) {
        listener(location)
    }
}
