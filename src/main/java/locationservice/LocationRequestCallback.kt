package locationservice

import location.permission.LocationPermissionStatus

/** How a screen's location request ends, with the permission state at that moment. */
interface LocationRequestCallback {
    fun onLocationReady(status: LocationPermissionStatus)

    fun onPermissionDenied(status: LocationPermissionStatus)
}
