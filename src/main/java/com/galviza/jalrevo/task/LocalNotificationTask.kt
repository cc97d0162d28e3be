package com.galviza.jalrevo.task

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.bridge.NetworkClients
import app.common.prefs.AppUtils2
import app.init.tasks.LocalNotificationAlphaTask
import app.init.tasks.NetworkAvailableCallback
import com.alibaba.android.alpha.Task
import com.google.gson.Gson
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.init.BaseInitTask
import io.reactivex.schedulers.Schedulers
import logging.Logger2

/**
 * Loads the local notification config into preferences and shows a period notification whenever
 * a network comes up.
 */
@InitTask(
    name = "Late_Task_7",
    group = "late_init",
    background = true,
    depends = ["Late_Task_2", "task_live_ness_init"]
)
class LocalNotificationTask : BaseInitTask() {

    override fun getTaskName(): String {
        return "Late_Task_7"
    }

    override fun getTask(application: Application): Task {
        return LocalNotificationAlphaTask(this, application, getTaskName())
    }

    fun getLocalNotificationConfig() {
        NetworkClients.payApiService.getLocalNotificationConfig()
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                if (result != null && result.isSuccess && result.data != null) {
                    AppUtils2.putStringPref("local_sp_local_notification_config_v2", Gson().toJson(result.data))
                }
            }, { e ->
                Logger2.e("LocalNotification", "getLocalNotificationConfig: ", e)
            })
    }

    fun registerNetworkChangeEvent(application: Application) {
        try {
            val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.registerDefaultNetworkCallback(NetworkAvailableCallback())
        } catch (e: Exception) {
            Logger2.e("LocalNotification", "registerNetworkChangeEvent: ", e)
        }
    }
}
