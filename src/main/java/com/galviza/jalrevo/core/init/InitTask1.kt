package com.galviza.jalrevo.core.init

import android.app.Application
import app.util.CommonUtils
import com.alibaba.android.alpha.Task
import com.galviza.adsdk.AdManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import logging.Logger2
import java.util.Locale

/**
 * Starts the ad SDK (the app's copy under com.galviza.adsdk) with what the app itself knows: the
 * environment from the build (debuggable builds use the test ad server), the install channel, the
 * country, the language and the night-mode setting. The partner app id and merchant keys are not
 * part of this build, so they stay empty; the gaid follows in task_gaid_init.
 */
class InitTask1 : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    override fun getTask(application: Application): Task {
        return object : Task(taskName) {
            override fun run() {
                beginSection()
                try {
                    val debug = AppConfig.isDebugMode()
                    val configuration = AdManager.AdConfiguration().apply {
                        setEnv(if (debug) AdManager.AD_ENV_TYPE_TEST else AdManager.AD_ENV_TYPE_RELEASE)
                        setAppId("")
                        setMerchantInfo("", "")
                        setAppChannel(BaseApplication.getChannel())
                        setCountryCode(BaseApplication.getCountryLocale() ?: "")
                        setLanguage(Locale.getDefault().language)
                        setUseDarkMode(CommonUtils.isNightModeOn())
                        setDebug(debug)
                    }
                    AdManager.get().init(application, configuration)
                } catch (e: Exception) {
                    Logger2.e("InitTask", "initAdSdk: ", e)
                }
                endSection()
            }
        }
    }

    companion object {
        const val TASK_NAME = "task_init_adsdk"
    }
}
