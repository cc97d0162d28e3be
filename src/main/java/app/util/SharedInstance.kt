package app.util

import app.bridge.PayHttpClient

/**
 * Shared debug state. [traceProvider] gives the network-trace switch the trace screen shows.
 */
object SharedInstance {

    @JvmStatic
    val traceProvider: () -> NetworkTraceSwitch = { NetworkTraceSwitch }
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
