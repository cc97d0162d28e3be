package app.atm.ui

import com.google.android.gms.maps.GoogleMap
import com.galviza.jalrevo.raldarel.ui.atm.MapPage

class MapController(val mapPage: MapPage) {
    /**
     * Any access before the map is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var googleMap: GoogleMap
    var retryCount = 0
    var requestCounter = 0

    // Runs the action a second later; each call tags its request with a new counter value.
    fun runDelayed(action: Function0<*>) {
        requestCounter++
        val rc = requestCounter
        // Posting on the decor view runs the action on the UI thread, after 1000 ms.
        mapPage.window.decorView.postDelayed(
            DispatchRunnable(rc, this, action, 1),
            1000L
        )
    }
}
