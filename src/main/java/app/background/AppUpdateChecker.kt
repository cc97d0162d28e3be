package app.background

import android.util.Log

import app.bridge.NetworkClients
import logging.Logger2
import app.drawee.AppUtils2
import app.update.UpdateStore

import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.update.AppUpdate
import com.galviza.jalrevo.core.network.api.MemberApiService

import org.greenrobot.eventbus.EventBus

object AppUpdateChecker {

    suspend fun check() {
        try {
            // Example: last check at T with no known update means calls are skipped until T + 20
            // min.
            val interval = if (UpdateStore.hasNewUpdate()) 21600000L else 1200000L // 6 hours or 20 minutes
            // If this has already been done recently, there is no need to repeat it.
            val lastCheckTime = UpdateStore.getUpdateStore()
                .getLong("last_check_time", 0L)
            // A stored 0 always passes this test, so the next call checks.
            if (lastCheckTime + interval > System.currentTimeMillis()) {
                Logger2.j("UpdateUtils", Log.DEBUG, "ignore check update")
                return
            }

            val memberApiService = NetworkClients.instance.memberApiService as MemberApiService
            val result: CommonBeanResult<AppUpdate.VersionBean>? = memberApiService.getAppUpdateInfo()

            if (result == null || !result.isSuccess) {
                // Resetting to 0 forces a retry on the next call instead of waiting out the
                // interval.
                UpdateStore.getUpdateStore().putLong(
                    "last_check_time", 0L
                )
                return
            }

            val versionBean = result.data // VersionBean may be null
            if (versionBean == null) {
                Logger2.j(
                    "UpdateUtils",
                    Log.DEBUG,
                    "handleActionCheckUpdate: No versionBean found"
                )
            }

            // The timestamp is stamped only when a version arrives; a success with no data is
            // retried on the next call.
            versionBean?.let {
                val currTimeMillis = System.currentTimeMillis()
                UpdateStore.getUpdateStore().putLong(
                    "last_check_time", currTimeMillis
                )
                UpdateStore.saveVersion(it)

                // Remote version code is greater than the installed one.
                if (it.versionCode > BaseApplication.get().versionCode) {
                    // Show state is recorded for any newer version, forced or not.
                    UpdateStore.recordShowState(true)
                    if (it.isForce) { // Force upgrade directly jumps to the update page.
                        AppUtils2.jumpToPath("/main/update")
                        EventBus.getDefault().post(
                            MessageEvent(388)
                        )
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception also clears the timestamp, so the next call retries.
            UpdateStore.getUpdateStore().putLong(
                "last_check_time", 0L
            )
        }
    }
}
