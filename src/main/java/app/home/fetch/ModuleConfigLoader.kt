/*
 * Keeps the view model's rewardsListLiveData filled from two sources, the stored config and the
 * main API's module ranking, and posts at most one of them per call. A successful non-null remote
 * result is always written back to the same preference key, so the next call starts from it.
 */
package app.home.fetch

import android.text.TextUtils
import app.api.MainApiHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.main.export.bean.rsp.QueryModuleRankResp
import com.galviza.jalrevo.main.export.business.IApiMainService
import com.galviza.jalrevo.viewmodule.PalmZoneViewModel
import logging.Logger2
import app.common.prefs.AppUtils2
import app.util.HandlerWrapper

/**
 * Loads the palm-zone module list: posts the locally cached config first,
 * then fetches the remote config and caches it.
 */
internal suspend fun PalmZoneViewModel.loadModuleConfig() {
    try {
        // With no stored value, the default lists seven modules, all enabled.
        val sp = AppUtils2.getStringPrefOrDefault(
            "rewards_sp_home_reward_tab_config_v2",
            "[{\"moduleName\":\"pointsCoupon\",\"moduleEnable\":true},{\"moduleName\":\"rewardsHub\",\"moduleEnable\":true},{\"moduleName\":\"task\",\"moduleEnable\":true},{\"moduleName\":\"referEarn\",\"moduleEnable\":true},{\"moduleName\":\"palmPrize\",\"moduleEnable\":true},{\"moduleName\":\"adBanner\",\"moduleEnable\":true},{\"moduleName\":\"bannerBottom\",\"moduleEnable\":true}]",
        )
        var needUseSp = false
        if (!TextUtils.isEmpty(sp)) {
            val res = (HandlerWrapper.getInstance().gson as Gson)
                .fromJson<List<QueryModuleRankResp>>(
                    sp,
                    object : TypeToken<List<QueryModuleRankResp>>() {}.type,
                )
            // Gson yields null for empty JSON; then the cache counts as unused.
            if (res != null) {
                rewardsListLiveData.postValue(res)
                needUseSp = true
            }
        }
        val repository =
            MainApiHolder.apiClient!!.mainApiService as IApiMainService
        val result = repository.queryModuleRank()
        if (result.isSuccess) {
            result.data?.let {
                // After a cache post, fresh data is only saved and appears on the next load.
                if (!needUseSp) {
                    rewardsListLiveData.postValue(it)
                }
                val json = (HandlerWrapper.getInstance().gson as Gson).toJson(it)
                AppUtils2.putStringPref(
                    "rewards_sp_home_reward_tab_config_v2",
                    json,
                )
            }
        }
    } catch (e: Exception) {
        // Parse, network and null-client failures are logged and swallowed; anything already
        // posted stays.
        Logger2.e("PalmZoneViewModel", "queryModuleConfig: ", e)
    }
}
