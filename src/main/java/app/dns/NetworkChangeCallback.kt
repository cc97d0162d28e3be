/*
 * Reacts to default-network changes for a CachingDns: when a network appears it re-resolves every
 * cached host in the background and prunes expired entries; when one is lost it cancels the queued
 * tasks and that refresh job.
 */
package app.dns

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.internal.concurrent.TaskQueue

/**
 * Handles network state changes to manage DNS lookups.
 */
class NetworkChangeCallback(
    val manager: CachingDns
) : ConnectivityManager.NetworkCallback() {

    @Volatile
    private var refreshJob: Job? = null

    override fun onAvailable(network: Network) {
        network.toString()
        // Pre-warm the DNS cache when network becomes available
        refreshJob = GlobalScope.launch(Dispatchers.IO) {
            // Copying the keys lets the loop walk a snapshot while refreshes write new entries
            // into the live map.
            val hosts = HashSet((manager.cache.value as ContextMenuHandler).entries.keys)
            hosts.forEach { host ->
                if (manager.cacheEnabled) {
                    // refreshHost returns at once while another refresh holds its flag, so hosts
                    // reached during a running refresh are not re-resolved here.
                    manager.refreshHost(host)
                } else {
                    // Cache is disabled; use system lookup directly
                    manager.systemLookup(host)
                }
            }
        }
        manager.pruneCache()
    }

    override fun onLost(network: Network) {
        network.toString()
        (manager.taskQueue.value as TaskQueue).cancelAll()
        refreshJob?.cancel()
    }
}
