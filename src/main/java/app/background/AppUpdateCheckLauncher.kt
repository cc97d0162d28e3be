package app.background

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppUpdateCheckLauncher {
    // Launcher for background update checking
    suspend fun launch() {
        // Runs the check on IO; the caller suspends until it finishes.
        withContext(Dispatchers.IO) {
            AppUpdateChecker.check()
        }
    }
}
