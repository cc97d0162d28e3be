package location.permission

/**
 * Hears the outcome of a location permission check (LocationPermissionManager.requestLocationPermission).
 */
interface LocationPermissionObserver {
    /** Permission granted and GPS on: location can be read. */
    fun onLocationReady(status: LocationPermissionStatus)

    /** Not ready for another reason (no foreground page, a failure), with the reason. */
    fun onLocationNotReady(status: LocationPermissionStatus, reason: String)

    /** The location permission is not granted. */
    fun onPermissionDenied(status: LocationPermissionStatus)

    /** Permission granted but the GPS (location service) is off. */
    fun onGpsDisabled(status: LocationPermissionStatus)
}
