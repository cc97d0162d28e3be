package lifecyclekit

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import location.permission.LocationPermissionStatus

/**
 * The location permission state seen from one screen: which location permissions it holds,
 * whether the device's GPS is on, and whether location is ready (a permission and GPS).
 */
object ScopeProvider {

    @JvmStatic
    fun fromActivity(activity: Activity): LocationPermissionStatus {
        return try {
            val coarse = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            val fine = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val gps = manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
            LocationPermissionStatus(
                hasCoarseLocation = coarse,
                hasFineLocation = fine,
                isGpsEnabled = gps,
                isLocationReady = (coarse || fine) && gps,
                activityName = activity.javaClass.name,
            )
        } catch (e: Exception) {
            LocationPermissionStatus(activityName = activity.javaClass.name, error = e.message)
        }
    }
}
