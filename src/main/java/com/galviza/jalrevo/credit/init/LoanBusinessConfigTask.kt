/*
 * Startup task that loads loan business configuration. getTask wraps this object and its task name
 * in a LoanConfigQueryTask. The class also offers three configuration sources: a map parsed from a
 * local JSON asset, a suspend network query for a fixed set of config keys, and a background
 * refresh of one cached key under a locale-specific preference name.
 */
package com.galviza.jalrevo.credit.init

import app.log.Logger
import app.cache.CreditRepository
import app.update.LocationManager2
import app.util.HandlerWrapper
import android.app.Application
import androidx.camera.core.impl.utils.executor.CommonHelpers
import com.alibaba.android.alpha.Task
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.init.BaseInitTask
import com.galviza.jalrevo.credit.bean.req.QueryBusinessConfigReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import loan.fetchBusinessConfig
import loan.LoanConfigQueryTask

/**
 * Declared as a background task under the name getTaskName returns, ordered after the React
 * Native, Firebase and remote config tasks.
 */
@InitTask(
    name = "task_loan_config",
    background = true,
    depends = [
        "task_react_native_init",
        "task_firebase_init",
        "task_remote_config"]
)
class LoanBusinessConfigTask : BaseInitTask() {

    companion object {
        const val THEME_FILE_NAME = "Theme.json"
    }

    override fun getTask(application: Application): Task {
        Logger.log("InitTask", 3, "getTask >>>")
        return LoanConfigQueryTask(this, getTaskName())
    }

    override fun getTaskName(): String = "task_loan_config"

    /**
     * 读取 assets 中的本地业务配置，解析失败返回 null
     */
    fun getBusinessConfigFromAssets(): Map<String, String>? {
        // Any failure while reading or parsing yields null, including a result that is not a Map.
        return runCatching {
            val jsonStr = CommonHelpers.readThemeJson(BaseApplication.get())
            @Suppress("UNCHECKED_CAST")
            return@runCatching HandlerWrapper.getInstance().fromJsonType(jsonStr, Map::class.java) as Map<String, String>?
        }.getOrElse {
            null
        }
    }

    /**
     * 从网络获取业务配置
     */
    suspend fun getBusinessConfigFromNet(): CommonBeanResult<MutableMap<String, String>> {
        val result: CommonBeanResult<MutableMap<String, String>>

        val iApiCreditService = CreditRepository.instance.apiService
        // Only these five keys are requested, so a new config key must be added to this list.
        val req = QueryBusinessConfigReq(
            listOf(
                "MAIN_LOAN_STYLE_CONFIG_GT690",
                "MAIN_LOAN_ACTIVITY_CONFIG",
                "APP_MAIN_CONFIG_250715",
                "MAIN_LOAN_STYLE_CONFIG_HIRE_PURCHASE_0610",
                "MAIN_LOAN_STYLE_CONFIG_HIRE_PURCHASE_0520",
            )
        )
        result = iApiCreditService.queryBusinessConfigForMVVM(req)

        return result
    }

    fun queryBusinessConfig(key: String, cacheTimeInSecond: Int, keyUseByMemberID: Boolean = false) {
        // Builds the preference key. For example, key LOAN with member 42 gives Pref_42_LOAN_
        // followed by the country locale, and without keyUseByMemberID it gives Pref_LOAN_ plus
        // the locale.
        val keyWithLocale = if (keyUseByMemberID) {
            val memberId = LocationManager2.getInstance().getMemberId()
            "Pref_${memberId}_${key}_${BaseApplication.getCountryLocale()}"
        } else {
            "Pref_${key}_${BaseApplication.getCountryLocale()}"
        }
        val coroutineScope = GlobalScope
        // Runs in GlobalScope on the IO dispatcher, so the call returns at once and no screen
        // lifecycle cancels the fetch.
        coroutineScope.launch(Dispatchers.IO) {
            fetchBusinessConfig(keyWithLocale, cacheTimeInSecond)
        }
    }

}
