/*
 * Records which location permissions are granted, whether GPS is on, whether location is ready and
 * the activity name, all defaulting to false or empty. toMap exports these as a plain map, and
 * toString gives a short text form. The optional error appears in both only when it is set.
 */
package location.permission

data class LocationPermissionStatus(
    val hasCoarseLocation: Boolean = false,
    val hasFineLocation: Boolean = false,
    val isGpsEnabled: Boolean = false,
    val isLocationReady: Boolean = false,
    val activityName: String = "",
    val error: String? = null
) {
    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>(
            "hasCoarseLocation" to hasCoarseLocation,
            "hasFineLocation" to hasFineLocation,
            "isGpsEnabled" to isGpsEnabled,
            "isLocationReady" to isLocationReady,
            "activityName" to activityName
        )
        // The error key is added only when error is non-null, because the map's values are typed
        // as non-null Any.
        error?.let { map["error"] = it }
        return map
    }

    override fun toString(): String {
        // With error null, the text ends after the activity name.
        val errorPart = error?.let { ", error=$it" } ?: ""
        return "LocationPermissionStatus(coarse=$hasCoarseLocation, fine=$hasFineLocation, gps=$isGpsEnabled, ready=$isLocationReady, activity=$activityName$errorPart)"
    }
}
