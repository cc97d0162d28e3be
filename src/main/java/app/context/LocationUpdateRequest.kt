/*
 * Bundles a LocationManager and a listener with mutable request settings, defaulting to null, 0
 * and 0f.
 */
package app.context

import android.location.LocationManager
import android.location.LocationListener as LocationListenerImpl

class LocationUpdateRequest(
    locationManager: LocationManager?,
    locationListener: LocationListenerImpl
) {
    val manager = locationManager
    val listener = locationListener
    var provider: String? = null
    var minTimeMs: Long = 0
    var minDistanceM: Float = 0f
}
