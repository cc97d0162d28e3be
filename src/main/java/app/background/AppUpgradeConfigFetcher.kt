package app.background

import android.util.Log

import app.bridge.NetworkClients
import logging.Logger2
import app.update.QueryVersionStore
import app.util.HandlerWrapper

import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.update.AppUpdate
import com.galviza.jalrevo.core.bean.update.QueryAppUpdate
import com.galviza.jalrevo.core.network.api.MemberApiService

object AppUpgradeConfigFetcher {

    suspend fun fetch() {
        try {
            val memberApiService = NetworkClients.instance.memberApiService as MemberApiService
            val result: CommonBeanResult<QueryAppUpdate>? = memberApiService
                .queryAppConfig(
                    arrayListOf("app_upgrade_button")
                )

            val data = result?.data

            // A success flag and a body are both required; if either is missing, the store is
            // cleared.
            if (result?.isSuccess == true && data != null) {
                val appUpgradeButton = data.app_upgrade_button
                // An empty string is treated the same as null.
                val config = if (appUpgradeButton.isNullOrEmpty()) null else appUpgradeButton

                if (!config.isNullOrEmpty()) {
                    HandlerWrapper.getInstance()
                    val versionBean = HandlerWrapper.fromJson2(
                        config, AppUpdate.VersionBean::class.java
                    )
                    if (versionBean != null) {
                        // These three keys are written together, and a later failed fetch clears
                        // all of them.
                        QueryVersionStore.getQueryStore().apply {
                            putInt("version_code", versionBean.versionCode)
                            putString("version_name", versionBean.version)
                            putString("apk_url", versionBean.apkLink)
                        }
                        // Returning here skips the clear below, so the stored values are kept.
                        return // Successfully parsed and stored
                    }
                }

                // If config is empty/null, or parsing failed, clear the store.
                if (BaseApplication.get() != null) {
                    QueryVersionStore.getQueryStore().clear()
                }
                Logger2.j(
                    "UpdateUtils",
                    Log.DEBUG,
                    "handleActionCheckUpdate: No versionBean found"
                )

            } else {
                Logger2.j(
                    "UpdateUtils", Log.DEBUG, "handleActionCheckUpdate: result fail"
                )
                if (BaseApplication.get() != null) {
                    QueryVersionStore.getQueryStore().clear()
                }
            }
        } catch (e: Exception) {
            // On an exception the store is left with its previous contents.
            Logger2.j("UpdateUtils", Log.DEBUG, "handleActionCheckUpdate$e")
        }
    }
}
