/*
 * A location callback whose constructor fixes one of three modes, and the mode decides how results
 * are handled. Weak mode forwards results and availability to another callback held weakly, so
 * nothing is forwarded once that callback has been garbage-collected. Bridge mode clears the
 * bridge's handler, removes its pending update request and reports the coordinates. Activity mode
 * stores the fix in MMKV, cancels the timeout, stops updates and tells the activity. Only weak and
 * activity modes act on availability changes.
 */
package app.location

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.event.EventPoster
import app.log.Logger
import app.update.LocationManager2 as LocationManager
import app.util.StatisticsUtil
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridgewrapper.location.LocationBridge
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.LocationRecord
import com.galviza.jalrevo.core.bean.JalreVoLatLng
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.ui.activity.okcard.OcProtocolActivity
import java.lang.ref.WeakReference

/**
 * Location callback serving one of three owners: a weakly held callback it forwards to,
 * a [LocationBridge] that receives the coordinates, or an [OcProtocolActivity].
 */
class LocationUpdateCallback : LocationCallback {

    private val mode: Int
    private var weakLocationCallback: WeakReference<LocationCallback?>? = null
    /**
     * Holds the bridge or the activity and is cast back according to mode; it stays null in weak
     * mode.
     */
    private var lc: Any? = null

    constructor(bridge: LocationBridge?) {
        mode = MODE_BRIDGE
        lc = bridge
    }

    constructor(weakLocationCallback: LocationUpdateCallback?) {
        mode = MODE_WEAK
        this.weakLocationCallback = WeakReference(weakLocationCallback)
    }

    constructor(activity: OcProtocolActivity) {
        mode = MODE_ACTIVITY
        lc = activity
    }

    override fun onLocationResult(result: LocationResult) {
        when (mode) {
            MODE_WEAK -> {
                super.onLocationResult(result)
                weakLocationCallback?.get()?.onLocationResult(result)
            }
            MODE_BRIDGE -> {
                super.onLocationResult(result)
                val bridge: LocationBridge = lc as LocationBridge
                // Passing a null token removes every queued callback and message on the bridge's
                // handler before the result is reported.
                bridge.mHandler?.removeCallbacksAndMessages(null)
                val pendingRequest = bridge.pendingRequest
                if (pendingRequest != null) {
                    bridge.locationClient?.removeLocationUpdates(pendingRequest)
                }
                // A null lastLocation still reports success; toString on a null Double? gives
                // "null" for both coordinates.
                BaseBridge.callSuccess(
                    bridge,
                    LocationBridge.LocationBean(
                        result.lastLocation?.latitude.toString(), result.lastLocation?.longitude.toString()
                    )
                )
            }
            else -> {
                // Activity mode reaches this as the else branch of the mode switch.
                super.onLocationResult(result)
                // Without a last location nothing happens, and the activity's timeout task stays
                // scheduled.
                if (result.lastLocation != null) {
                    val activity: OcProtocolActivity = lc as OcProtocolActivity
                    // The timeout is removed before the fix is stored, so it can't fire after a
                    // location has arrived.
                    activity.handler.removeCallbacks(activity.locationTimeoutTask)
                    val manager = LocationManager.getInstance()
                    // The record holds latitude, longitude and fix time, and its string form is
                    // saved under key_last_known_location.
                    val record = LocationRecord(
                        JalreVoLatLng(
                            result.lastLocation!!.latitude,
                            result.lastLocation!!.longitude,
                            result.lastLocation!!.time
                        )
                    ).toString()
                    (manager.mmkv as MMKV).encode("key_last_known_location", record)
                    activity.stopLocationUpdates()
                    activity.handleLocation(false, true)
                }
            }
        }
    }

    override fun onLocationAvailability(availability: LocationAvailability) {
        when (mode) {
            MODE_WEAK -> {
                super.onLocationAvailability(availability)
                weakLocationCallback?.get()?.onLocationAvailability(availability)
            }
            MODE_ACTIVITY -> {
                super.onLocationAvailability(availability)
                Logger.log(
                    OcProtocolActivity.Companion.javaClass.simpleName,
                    3,
                    "onLocationAvailability: " + availability.isLocationAvailable
                )
                // The extras are joined with ":". They are the event prefix, the availability
                // flag, and whether the AppConfig location permission is granted while
                // ACCESS_COARSE_LOCATION is not.
                StatisticsUtil.getInstance().trackEventWithExtras(
                    "JalrevoLocationInfoEvent", "", TextUtils.join(
                        ":",
                        arrayOf(
                            EventPoster.eventPrefix(), availability.isLocationAvailable.toString(),
                            (ContextCompat.checkSelfPermission(
                                BaseApplication.getContext(), AppConfig.locationPermission()
                            ) == PackageManager.PERMISSION_GRANTED &&
                                    (ContextCompat.checkSelfPermission(
                                        BaseApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                                    ) != PackageManager.PERMISSION_GRANTED)).toString()
                        )
                    )
                )
            }
            else -> super.onLocationAvailability(availability)
        }
    }

    /**
     * These are the values stored in mode. Bridge mode has no branch in onLocationAvailability and
     * only calls super there.
     */
    private companion object {
        const val MODE_WEAK = 0
        const val MODE_BRIDGE = 1
        const val MODE_ACTIVITY = 2
    }
}
