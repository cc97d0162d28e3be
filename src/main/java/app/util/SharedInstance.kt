package app.util

import app.bridge.PayHttpClient

/**
 * The one shared instance that [InstanceProvider] hands out; it is created lazily on the first
 * request, under [lock]. [traceProvider] gives the network-trace switch the trace screen shows.
 */
class SharedInstance {
    companion object {
        @Volatile
        @JvmField
        var instance: SharedInstance? = null

        @JvmField
        val lock = Any()

        /** Callers reach the shared instance through the provider: `SharedInstance.provider()`. */
        @JvmField
        val provider: InstanceProvider = InstanceProvider

        @JvmStatic
        val traceProvider: () -> NetworkTraceSwitch = { NetworkTraceSwitch }
    }
}

/**
 * Whether the HTTP event listener traces calls. It starts on, as the listener does; turning it
 * off or on is passed to the client's event listener.
 */
object NetworkTraceSwitch {
    var isOpen: Boolean = true
        set(value) {
            field = value
            PayHttpClient.eventListener?.setEnableNetworkTrace(value)
        }
}
