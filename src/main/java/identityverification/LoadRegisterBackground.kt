/*
 * Suspending extension that fetches the "registerAddress" retain-dialog config from the hosting
 * identity activity, loads its image synchronously on the caller's dispatcher, then switches to
 * Dispatchers.Main to run ShowAddressRetainDialog. Without an activity, a null config and image
 * URL are passed on.
 */
package identityverification

import com.galviza.jalrevo.account.bean.rsp.UploadAppsFlyerRsp
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationAddressFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.CommonUtils

suspend fun IdentityVerificationAddressFragment.loadRegisterBackground() {
    val config =
        getIdentityActivity()?.let {
            UploadAppsFlyerRsp.getConfigByPosition("registerAddress", it.retainDialogConfigs)
        }
    val drawable = CommonUtils.loadDrawableSync(context, config?.imageUrl)
    withContext(
        Dispatchers.Main,
        ShowAddressRetainDialog(this, config, drawable, null) as suspend CoroutineScope.() -> Any?
    )
}
