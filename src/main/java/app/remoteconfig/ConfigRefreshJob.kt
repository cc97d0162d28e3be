/*
 * Runs a one-off blocking fetch while pausing the poller. With keys, only the returned entries are
 * merged into the current config; without keys, the config is replaced. After writing the cache,
 * it schedules polling to restart after one interval with the poller's last fetcher.
 */
package app.remoteconfig

import com.jalrevo.lib.config.api.bean.ConfigRsp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ConfigRefreshJob(
    private val manager: ConfigManager,
    private val memberId: String?,
    private val keys: List<String>?
) {

    /**
     * Returns null without fetching if there is no poller, and null if the fetch fails.
     */
    fun run(): ConfigRsp? {
        val poller = manager.poller ?: return null
        poller.cancelJobs()
        val newConfig = manager.fetchRemote(memberId, keys)
        if (newConfig != null) synchronized(manager) {
            if (!keys.isNullOrEmpty()) {
                val remoteMap = newConfig.data ?: emptyMap()
                remoteMap.keys.forEach { k ->
                    manager.config?.data?.put(k, remoteMap[k])
                }
            } else {
                manager.config = newConfig
            }
        }

        if (newConfig != null) manager.writeCache(manager.cacheFile, manager.config)

        synchronized(poller) {
            val fetcher = poller.pendingFetch
            // Skips scheduling if start was never called or a poll or restart is already active.
            if (fetcher == null || poller.pollJob?.isActive == true) return@synchronized
            if (poller.refreshJob?.isActive == true) return@synchronized
            poller.refreshJob = poller.scope.launch(poller.dispatcher) {
                delay(poller.intervalMillis)
                poller.start(withDelay = false, fetcher)
            }
        }

        return if (newConfig != null) manager.config else null
    }
}
