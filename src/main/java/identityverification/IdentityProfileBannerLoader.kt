/*
 * Looks up the retain-dialog config for the "registerIncome" position from the host activity and
 * loads its image as a drawable. It then switches to the main dispatcher to run
 * ShowUserProfileRetainDialog with the config and the image.
 */
package identityverification

import app.util.CommonUtils
import com.galviza.jalrevo.account.bean.SignUpRetainDialogConfig
import com.galviza.jalrevo.account.bean.rsp.UploadAppsFlyerRsp
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationUserProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IdentityProfileBannerLoader(
    private val fragment: IdentityVerificationUserProfileFragment
) {
    suspend fun load() {
        val context = fragment.context
        val verificationActivity = fragment.identityActivity
        val dialogConfigs = verificationActivity?.retainDialogConfigs
        // Without a host activity no config is looked up, so the config and its image URL are both
        // null.
        val config: SignUpRetainDialogConfig? = if (verificationActivity != null) {
            UploadAppsFlyerRsp.getConfigByPosition("registerIncome", dialogConfigs)
        } else {
            null
        }
        // The image is loaded before the switch to Main, on whatever dispatcher called load.
        val icon = CommonUtils.loadDrawableSync(context, config?.imageUrl)
        val capturedConfig = config
        val capturedIcon = icon
        withContext(
            Dispatchers.Main,
            ShowUserProfileRetainDialog(fragment, capturedConfig, capturedIcon, null) as suspend CoroutineScope.() -> Any?
        )
    }
}
