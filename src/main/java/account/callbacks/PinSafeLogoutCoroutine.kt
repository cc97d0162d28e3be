/*
 * Logs out from the PIN pattern lock screen. It asks the server to log out and then, whether or
 * not that call fails, clears the in-memory and stored error counters, does the local logout work
 * and closes the screen on the main thread.
 */
package account.callbacks

import app.bridge.NetworkClients
import app.common.prefs.AppUtils2
import app.util.LogoutHelper
import com.galviza.jalrevo.account.ui.activity.PinSafeWithPatternActivity
import com.galviza.jalrevo.core.network.api.MemberApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PinSafeLogoutCoroutine(
    private val activity: PinSafeWithPatternActivity
) {

    suspend fun run() {
        // Any exception from the server call is swallowed, so the local logout in finally runs
        // even when offline.
        try {
            (NetworkClients.apiService as MemberApiService).logout()
        } catch (ignored: Exception) {
            //ignore
        } finally {
            activity.errorCount = 0
            // The stored counter is cleared as well, so the next lock screen starts from zero
            // failed attempts.
            AppUtils2.putIntPref(0, "SAFE_PIN_LOCK_ERROR_COUNT")
            LogoutHelper.doLogoutWork()
            // Back on the main thread the loading dialog closes and the locked screen finishes.
            withContext(Dispatchers.Main) {
                activity.showLoadingDialog(false)
                activity.finish()
            }
        }
    }
}
