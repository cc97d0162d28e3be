/*
 * Serves "/location/get" with coarse location permission and a 2000 ms timeout, answering a failed
 * lookup with LocationManager2's last record.
 */
package unnamed

import android.Manifest
import app.update.LocationManager2
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridgewrapper.location.LocationBridge

@Service(
    alias = ["/location/get"],
    function = [IBridge::class],
    priority = 1
)
class PLocationBridge : LocationBridge() {

    // Falls back to the last recorded location before reporting the error.
    override fun onError(error: Throwable) {
        val gpsLatLng = LocationManager2.getInstance().getLastRecord()
        // A record without a location counts as none, so the original error is reported.
        if (gpsLatLng?.location != null) {
            sendResult(gpsLatLng.location)
        } else
            super.onError(error)
    }

    override fun getPermissions(): List<String> = listOf(Manifest.permission.ACCESS_COARSE_LOCATION)

    override fun getTimeoutMillis() = 2000L
}
