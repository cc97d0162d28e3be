package location.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.businessLoan.location.LocationServiceManager
import com.galviza.jalrevo.util.ActivityUtils
import logging.Logger2

/**
 * Location permission and GPS state of the foreground page, the permission request and the
 * "turn on location services" dialog.
 */
class LocationPermissionManager private constructor() {

    /** The current state: coarse / fine permission, GPS switch, and the foreground page's name. */
    fun getStatus(): LocationPermissionStatus {
        val context: Context = BaseApplication.getContext()
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val gps = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
        return LocationPermissionStatus(
            hasCoarseLocation = coarse,
            hasFineLocation = fine,
            isGpsEnabled = gps,
            isLocationReady = (coarse || fine) && gps,
            activityName = ActivityUtils.getTopActivity()?.javaClass?.simpleName ?: ""
        )
    }

    /** [getStatus] as a map (LocationPermissionStatus.toMap). */
    fun getStatusMap(): Map<String, Any> = getStatus().toMap()

    /**
     * Checks the location state for [businessType] and tells [observer]: ready, GPS off, or
     * permission denied; with [showDialog] the permission is asked of the foreground page first
     * (the page's answer arrives through its own permission result).
     */
    fun requestLocationPermission(businessType: String, showDialog: Boolean, observer: LocationPermissionObserver) {
        val status = getStatus()
        Logger2.log(TAG, 3, "requestLocationPermission >>> businessType=$businessType, $status")
        when {
            status.isLocationReady -> observer.onLocationReady(status)
            status.hasCoarseLocation || status.hasFineLocation -> observer.onGpsDisabled(status)
            else -> {
                val activity = ActivityUtils.getTopActivity()
                if (activity == null) {
                    observer.onLocationNotReady(status, "no foreground activity")
                    return
                }
                if (showDialog) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                        REQUEST_CODE_LOCATION
                    )
                }
                observer.onPermissionDenied(status)
            }
        }
    }

    /**
     * Shows the "turn on location services" dialog on the foreground page: the positive button
     * opens the location settings. Returns false when there is no page to show it on.
     */
    fun showEnableGpsDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        observer: LocationServiceManager.LocationServiceCallback
    ): Boolean {
        val activity: Activity = ActivityUtils.getTopActivity() ?: return false
        if (activity.isFinishing) {
            return false
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveButtonText) { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                observer.onUserChooseToEnableGps()
            }
            .setNegativeButton(negativeButtonText) { _, _ ->
                observer.onUserChooseNotToEnableGps()
            }
            .show()
        return true
    }

    companion object {
        private const val TAG = "LocationPermissionManager"

        /** Request code of the location permission request. */
        const val REQUEST_CODE_LOCATION = 1201

        @get:JvmName("getInstanceProperty") private val instance by lazy { LocationPermissionManager() }

        @JvmStatic
        fun getInstance(): LocationPermissionManager = instance
    }
}
