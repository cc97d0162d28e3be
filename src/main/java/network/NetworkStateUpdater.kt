/*
 * Waits half a second, then records in NQEManager whether the active network has Wi-Fi and
 * cellular transport. It derives a network state from those two flags and calls
 * notifyNetworkStateChanged. Nothing happens when NQEManager has no connectivity manager.
 */
package network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import com.jalrevo.lib.apm.network.NQEManager
import java.util.Objects
import kotlinx.coroutines.delay

/**
 * After 500 ms, records whether the active network uses Wi-Fi or cellular transport
 * and updates the network state accordingly.
 */
suspend fun updateNetworkState() {
    delay(500)
    NQEManager.connectivityManager?.apply {
        NQEManager.networkConnectAvailable.apply {
            // Missing capabilities, as with no active network, count as false.
            put(ConnectivityManager.TYPE_WIFI, getNetworkCapabilities(activeNetwork)?.hasTransport(TRANSPORT_WIFI) ?: false)
            put(ConnectivityManager.TYPE_MOBILE, getNetworkCapabilities(activeNetwork)?.hasTransport(TRANSPORT_CELLULAR) ?: false)
        }.let {
            Objects.toString(it[ConnectivityManager.TYPE_WIFI])
            Objects.toString(it[ConnectivityManager.TYPE_MOBILE])
            // 0 if either transport is present, 1 only when both flags are false.
            NQEManager.networkState = if (it[ConnectivityManager.TYPE_WIFI] != false || it[ConnectivityManager.TYPE_MOBILE] != false) {
                0
            } else {
                1
            }
            NQEManager.notifyNetworkStateChanged()
        }
    }
}
