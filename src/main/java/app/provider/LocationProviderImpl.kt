package app.provider

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.location2.LocationClientBuilder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * One location from the fused provider with the client's request. Failures go to the listener
 * with its codes: 2 no permission, 4 Google Play Services not available, 7 location turned off
 * (the settings prompt is shown when the holder's owner is a live activity), 1 no fix within the
 * configured timeout.
 */
class LocationProviderImpl : LocationProvider() {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: LocationCallback? = null

    override fun get() {
        val context = contextProcessor?.context ?: return
        val providerConfig = (configuration as? LocationClientBuilder)?.providerConfig
        if (providerConfig != null && !providerConfig.enabled) {
            return
        }
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        listener?.onPermissionGranted(granted)
        if (!granted) {
            listener?.onLocationFailed(2)
            return
        }
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            listener?.onLocationFailed(4)
            return
        }
        val manager = context.getSystemService(LocationManager::class.java)
        if (manager == null || !LocationManagerCompat.isLocationEnabled(manager)) {
            val owner = contextProcessor?.ownerRef?.get() as? Activity
            val prompt = (configuration as? LocationClientBuilder)?.settings?.provider
            if (owner != null && !owner.isFinishing && prompt != null) {
                prompt.getDialog(owner).show()
            }
            listener?.onLocationFailed(7)
            return
        }
        cancel()
        val request = providerConfig?.locationRequest ?: LocationRequest.create()
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                val location = result.lastLocation ?: return
                cancel()
                listener?.onLocationChanged(location)
            }
        }
        pending = callback
        try {
            LocationServices.getFusedLocationProviderClient(context)
                .requestLocationUpdates(request, callback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            pending = null
            listener?.onLocationFailed(2)
            return
        }
        val timeout = providerConfig?.timeoutMillis ?: 0L
        if (timeout > 0) {
            handler.postDelayed({
                if (pending === callback) {
                    cancel()
                    listener?.onLocationFailed(1)
                }
            }, timeout)
        }
    }

    override fun cancel() {
        val callback = pending ?: return
        pending = null
        handler.removeCallbacksAndMessages(null)
        contextProcessor?.context?.let {
            LocationServices.getFusedLocationProviderClient(it).removeLocationUpdates(callback)
        }
    }
}
