/*
 * Suspend request that sends the app's version name and the version code given at construction to
 * the version check and upload endpoint, returning the raw result.
 */
package app.home2

import app.api.MainApiHolder
import com.galviza.jalrevo.core.base.BaseApplication

class AppVersionUploadCall(versionCode: Long) : suspend () -> Any? {
    private val versionCode: Long = versionCode
    override suspend fun invoke(): Any? {
        return MainApiHolder.apiClient.apiService.checkAppVersionAndUploadVersion(
            BaseApplication.get().versionName,
            versionCode
        )
    }
}
