/*
 * Chooses where the loan business config comes from and applies it through LoanConfigParser. When
 * offline it uses the cached config, or the bundled assets if nothing is cached. When online it
 * asks the server for the style config version and builds the key "<app version>-<remote
 * version>". It then refetches the config if the cache is empty or the key differs from the saved
 * one, and otherwise parses the cache. Any exception falls back to the assets, and jsonResponse
 * stores and applies a fetched result.
 */
package loan

import android.text.TextUtils
import app.cache.CreditRepository
import app.config.LoanConfigParser
import app.util.CacheStore
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.init.LoanBusinessConfigTask
import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.util.SPUtils
import logging.Logger2

suspend fun LoanBusinessConfigTask.fetchBusinessConfig(
    configName: String,
    cacheType: Int
) {
    try {
        val businessConfig =
            CacheStore.getInstance(BaseApplication.get()).getCache(configName)
        // When offline, the cached config is applied, or the bundled assets if nothing is cached.
        if (NQEManager.isNetworkOffline()) {
            if (!TextUtils.isEmpty(businessConfig)) {
                LoanConfigParser.getInstance()
                    .parseConfigs(HandlerWrapper.fromJson2(businessConfig, Map::class.java))
            } else {
                LoanConfigParser.getInstance().parseConfigs(getBusinessConfigFromAssets())
            }
            return
        }
        // The version query runs even when a cache exists, because its answer decides whether the
        // cache is still current.
        CreditRepository.getInstance().apiService.queryStyleConfigVersion(
            "MAIN_LOAN_STYLE_CONFIG",
            AppUtils.getAppVersionName(),
            BaseApplication.get().user.phoneNumber
        )
            .let { response ->
                // Version key is "<app version>-<remote style config version>"
                val string = TextUtils.join(
                    "-", listOf(
                        AppUtils.getAppVersionName(), response.data
                    )
                )
                val savedStyleConfigVersion =
                    SPUtils.get().getString("style_config_version")
                // Example: app "3.2.0" with remote version "7" gives "3.2.0-7". A saved value of
                // "3.2.0-6" triggers a refetch, while an equal value reuses the cache.
                if (!TextUtils.isEmpty(businessConfig)) {
                    if (response.isSuccess) {
                        if (!TextUtils.equals(string, savedStyleConfigVersion)) {
                            getBusinessConfigFromNet().jsonResponse(this, cacheType, configName, string)
                        } else {
                            LoanConfigParser.getInstance()
                                .parseConfigs(HandlerWrapper.fromJson2(businessConfig, Map::class.java))
                        }
                    } else {
                        // If the version query fails, the config is still refetched, but null is
                        // passed so the saved version stays unchanged and the next run checks
                        // again.
                        getBusinessConfigFromNet().jsonResponse(this, cacheType, configName, null)
                    }
                } else {
                    // With no cache, the config is always fetched, whatever the version answer.
                    getBusinessConfigFromNet().jsonResponse(this, cacheType, configName, string)
                }
            }
    } catch (e: Exception) {
        // Network and parsing errors from any branch end here, so a config is always parsed from
        // the assets in that case.
        Logger2.e("InitTask", "queryBusinessConfig: ", e)
        LoanConfigParser.getInstance().parseConfigs(getBusinessConfigFromAssets())
    }
}

// Caches and applies a network config; falls back to the bundled assets when the result is empty
private fun CommonBeanResult<MutableMap<String, String>>?.jsonResponse(
    configTask: LoanBusinessConfigTask,
    cacheType: Int,
    configName: String,
    string: String?
) {
    val result = this?.data
    // A null response or an empty map falls back to the assets.
    if (this == null || result.isNullOrEmpty()) {
        LoanConfigParser.getInstance().parseConfigs(configTask.getBusinessConfigFromAssets())
        return
    }
    // A non-success response that still carries data is neither cached nor parsed.
    if (isSuccess) {
        CacheStore.getInstance(BaseApplication.get())
            .putCache(cacheType, configName, (HandlerWrapper.getInstance().gson as Gson).toJson(result))
        // The version key is saved only after the config has been cached, so the two stay in step.
        string?.let { SPUtils.get().put("style_config_version", it) }
        LoanConfigParser.getInstance().parseConfigs(result)
    }
}
