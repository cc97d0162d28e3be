package app.background

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppUpgradeConfigLauncher {
    suspend fun launch() {
        // Runs the fetch on the IO dispatcher; the caller suspends until it finishes.
        withContext(Dispatchers.IO) {
            AppUpgradeConfigFetcher.fetch()
        }
    }
}
