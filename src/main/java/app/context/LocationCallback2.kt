package app.context

import app.provider.LocationProvider
import app.widget.HomeCardHolder

/**
 * The location tracker's handle on the location client LateInitTask1 built: the holder keeps the
 * provider (holder), the client configuration (container), the context holder (anchor) and the
 * listener (target).
 */
class LocationCallback2(private val client: HomeCardHolder) {

    /** Asks the client's provider for a fresh location; the listener hears the outcome. */
    fun requestUpdate() {
        (client.holder as? LocationProvider)?.get()
    }
}
