package app.home2

import app.common.prefs.AppUtils2
import app.util4.AppUtils2 as CacheUtils

/**
 * Success of the app version upload: the uploaded code is stored under the member's last-upload
 * key, so AppVersionCheckCall skips the upload until the installed version goes up.
 */
class AppVersionSuccessCallback(private val versionCode: Long, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        AppUtils2.putLongPref(versionCode, CacheUtils.getLastUploadKey())
        return null
    }
}
