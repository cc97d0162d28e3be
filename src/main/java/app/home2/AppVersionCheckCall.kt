/*
 * Uploads the running app's version code to the server only when needed: it reads the stored long
 * preference under the last-upload key and skips the upload when that value is at or above the
 * current version code. Otherwise it launches the upload through the presenter's shared launcher,
 * with a success callback carrying the same version code.
 */
package app.home2

import app.common.prefs.AppUtils2
import app.sendmoney.bankaccount.SwitchFunction
import app.util4.AppUtils2 as CacheUtils
import com.galviza.jalrevo.core.base.BaseApplication
import kotlinx.coroutines.CoroutineScope

class AppVersionCheckCall(presenter: HomeFragmentPresenter) : suspend (CoroutineScope) -> Unit {
    private val presenter: HomeFragmentPresenter = presenter
    override suspend fun invoke(scope: CoroutineScope) {
        val currentVersionCode = BaseApplication.get().versionCode.toLong()
        val lastUploadKey = CacheUtils.getLastUploadKey()
        // For example, stored 42 and current 42 gives true and nothing is sent, while stored 41
        // and current 42 starts the upload.
        val hasUpload = AppUtils2.getLongPref(0L, lastUploadKey) >= currentVersionCode
        if (!hasUpload) {
            common.AppUtils2.launchSuspendRequest(
                presenter, presenter.view,
                AppVersionUploadCall(currentVersionCode),
                AppVersionSuccessCallback(currentVersionCode, 1),
                SwitchFunction(5),
                false,
                false
            )
        }
    }
}
