/*
 * Runs in the late_init group on a background thread and reads the same key_af_first_open
 * preference as the early task, with the same default of true.
 */
package com.galviza.jalrevo.account.init

import android.app.Application
import app.common.prefs.AppUtils2
import com.alibaba.android.alpha.Task
import com.jalrevo.init.annotation.InitTask

/**
 * Initializes AppsFlyer in the late group once the first open has already been handled.
 */
@InitTask(name = "Late_Task_4", group = "late_init", background = true)
class LateAppsFlyerInitTask : BaseAppsFlyerInitTask() {

    override fun getTask(application: Application): Task {
        return object : Task(getTaskName()) {
            override fun run() {
                beginSection()
                val isFirstLaunch = AppUtils2.getBooleanPref("key_af_first_open", true)
                // A true value means the early task has not yet cleared the flag, so
                // initialisation is left to that task.
                if (!isFirstLaunch) {
                    initAppsFlyerLib(this@LateAppsFlyerInitTask)
                }
                endSection()
            }
        }
    }

    override fun getTaskName(): String = "Late_Task_4"
}
