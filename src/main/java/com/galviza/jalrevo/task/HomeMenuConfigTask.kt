package com.galviza.jalrevo.task

import android.app.Application
import app.api.MainApiHolder
import app.init.tasks.HomeMenuConfigAlphaTask
import app.util4.AppUtils2
import com.alibaba.android.alpha.Task
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.init.BaseInitTask
import logging.Logger2

/**
 * Fetches the home menu of a logged-in user at start-up and stores it in the home menu cache, so
 * the home tab can draw it before its own request returns.
 */
@InitTask(
    name = "task_home_menu_init",
    group = "default",
    background = true,
    depends = ["task_init_adsdk", "task_firebase_init"]
)
class HomeMenuConfigTask : BaseInitTask() {

    override fun getTaskName(): String {
        return "task_home_menu_init"
    }

    override fun getTask(application: Application): Task {
        return HomeMenuConfigAlphaTask(this, getTaskName())
    }

    suspend fun preloadHomeMenu() {
        if (!BaseApplication.hasLogin()) return
        try {
            val rsp = MainApiHolder.service.queryHomeInfo(8, false)
            if (rsp.isSuccess) {
                AppUtils2.saveHomeCommonRsp(rsp)
            }
        } catch (e: Exception) {
            Logger2.e("HomeMenuConfigTask", "preloadHomeMenu: ", e)
        }
    }
}
