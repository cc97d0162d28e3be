package com.galviza.jalrevo.core.init

import android.app.Application
import android.text.TextUtils
import app.update.LocationManager2
import com.alibaba.android.alpha.Task
import com.galviza.adsdk.AdManager
import com.jalrevo.init.annotation.InitTask

/**
 * Reads the Google advertising id off the main thread (LocationManager2 fetches and saves it, so
 * the device-info uploads find it later) and hands it to the ad SDK that task_init_adsdk set up.
 */
@InitTask(name = InitTask4.TASK_NAME, depends = ["task_init_adsdk", "task_firebase_init"], background = true)
class InitTask4 : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    override fun getTask(application: Application): Task {
        return object : Task(taskName) {
            override fun run() {
                beginSection()
                val gaid = LocationManager2.getInstance().getGaid()
                if (!TextUtils.isEmpty(gaid)) {
                    AdManager.setGaId(gaid)
                }
                endSection()
            }
        }
    }

    companion object {
        const val TASK_NAME = "task_gaid_init"
    }
}
