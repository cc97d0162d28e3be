package app.provider

import app.context.WeakContextHolder
import com.galviza.jalrevo.core.location.listeners.LocationListener
import java.lang.ref.WeakReference

/**
 * Gets a location for its listener with the location client's configuration
 * (app.location2.LocationClientBuilder) and the context holder it was given.
 */
abstract class LocationProvider {
    var contextProcessor: WeakContextHolder? = null
    var configuration: Any? = null
    var listenerRef: WeakReference<*>? = null

    val listener: LocationListener?
        get() = listenerRef?.get() as? LocationListener

    /** Asks for one location; the outcome goes to the listener. */
    abstract fun get()

    /** Drops a request still running. */
    abstract fun cancel()
}
