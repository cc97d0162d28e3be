/*
 * Forwards connectivity events to NQEManager: a network becoming available or being lost both
 * trigger a fresh check of the active network's internet capability.
 */
package com.jalrevo.lib.apm.network

import android.net.ConnectivityManager
import android.net.Network

class NqeNetworkCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        NQEManager.refreshNetworkConnect()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        NQEManager.refreshNetworkConnect()
    }
}
