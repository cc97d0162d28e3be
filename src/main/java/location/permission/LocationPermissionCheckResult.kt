/*
 * Holds the outcome of a location-permission check, with optional status details and error text,
 * and its string form shows the error only when one is set.
 */
package location.permission

data class LocationPermissionCheckResult(
    val success: Boolean,
    val status: String,
    val message: String,
    val details: LocationPermissionStatus? = null,
    val error: String? = null
) {
    // details are left out of the text form
    override fun toString(): String {
        // With error null, the text ends right after the message.
        val errorPart = error?.let { ", error=$it" } ?: ""
        return "LocationPermissionCheckResult(success=$success, status=$status, message=$message$errorPart)"
    }
}
