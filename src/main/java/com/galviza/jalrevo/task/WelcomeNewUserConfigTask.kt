package com.galviza.jalrevo.task

import android.app.Application
import app.api.MainApiHolder
import app.common.prefs.AppUtils2
import app.init.tasks.WelcomeConfigLaunchTask
import app.update.LocationManager2
import com.alibaba.android.alpha.Task
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.init.BaseInitTask
import logging.Logger2

/**
 * Loads the welcome page config for users who are not logged in and keeps it in preferences for
 * the splash and welcome pages.
 */
@InitTask(
    name = "task_welcome_new_user_init",
    group = "default",
    background = true,
    depends = ["task_init_adsdk", "task_firebase_init", "task_remote_config"]
)
class WelcomeNewUserConfigTask : BaseInitTask() {

    override fun getTaskName(): String {
        return "task_welcome_new_user_init"
    }

    override fun getTask(application: Application): Task {
        return WelcomeConfigLaunchTask(this, getTaskName())
    }

    suspend fun queryConfig() {
        try {
            val result = MainApiHolder.service.queryWelcomeNewUserConfig(LocationManager2.getInstance().getGoogleAdId())
            if (!result.isSuccess) return
            val config = result.data
            AppUtils2.putIntPref(config?.showCount ?: 0, "main_sp_welcome_new_user_show_count")
            AppUtils2.putStringPref("main_sp_welcome_new_user_link", config?.androidJumpUrl)
            AppUtils2.putStringPref("main_sp_welcome_new_user_config", config?.photoUrl)
        } catch (e: Exception) {
            Logger2.e("WelcomeNewUserConfigTask", "queryConfig: ", e)
        }
    }
}
