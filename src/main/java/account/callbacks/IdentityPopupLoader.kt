/*
 * Fetches popup dialog configs for a campaign value kept in preferences, adds them to the
 * IdentityVerificationActivity's retainDialogConfigs and starts preloading their images. load
 * calls the account service, changes the activity's list only on a successful, non-empty result,
 * and then launches the preload on IO in the activity's lifecycle scope.
 */
package account.callbacks

import androidx.lifecycle.lifecycleScope
import util.CommonUtils
import app.common.prefs.AppUtils2
import com.galviza.jalrevo.account.business.IApiAccountService
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IdentityPopupLoader(private val activity: IdentityVerificationActivity) {
    suspend fun load() {
        // Any exception, including one from the service call, is swallowed, so callers never see a
        // failure.
        try {
            // With no stored value (null or empty) nothing is requested and load returns at once.
            val referrer = AppUtils2.getStringPref("firebase_sp_appsflyer_campaign")
                .takeIf { !it.isNullOrEmpty() } ?: return

            val apiService: IApiAccountService = CommonUtils.getAccountService()
            val mapResult = apiService.getPopupDialogConfig(referrer)

            // A null or unsuccessful response ends the load without touching the activity.
            if (mapResult == null || !mapResult.isSuccess) return
            val configs = mapResult.data?.popupContents

            if (!configs.isNullOrEmpty()) {
                if (activity.retainDialogConfigs == null) {
                    activity.retainDialogConfigs = ArrayList()
                }
                // New configs are appended to whatever the activity already holds, so repeated
                // loads keep adding entries, duplicates included.
                activity.retainDialogConfigs = activity.retainDialogConfigs.orEmpty() + configs

                // Runs on the activity's lifecycle scope, so the work is cancelled when the
                // activity is destroyed. The dialogs' images are preloaded on IO.
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = PreloadRetainImagesCoroutine(null, configs, activity) as suspend CoroutineScope.() -> Unit
                )
            }
        } catch (ignored: Exception) {
        }
    }
}
