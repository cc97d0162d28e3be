/*
 * Initialises AppsFlyer early in startup, on a background thread after the two tasks listed in
 * depends, but only while the key_af_first_open preference is missing or true, which is the case
 * on a first launch.
 */
package com.galviza.jalrevo.account.init

import android.app.Application
import app.common.prefs.AppUtils2
import com.alibaba.android.alpha.Task
import com.appsflyer.AppsFlyerLib
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.base.BaseApplication

@InitTask(
    name = "task_init_appsflyer",
    background = true,
    depends = [
        "task_firebase_init",
        "task_init_adsdk",
    ],
)
class EarlyAppsFlyerInitTask: BaseAppsFlyerInitTask() {

    override fun getTask(application: Application): Task {
        return object : Task(getTaskName()){
            override fun run() {
                beginSection()
                val isFirstLaunch = AppUtils2.getBooleanPref(
                    "key_af_first_open", true
                )
                if (isFirstLaunch) {
                    initAppsFlyerLib(this@EarlyAppsFlyerInitTask)
                    // The channel name is compared ignoring case, so "PalmStore" also matches; the
                    // install event is sent with no extra values.
                    if ("palmstore".equals(BaseApplication.getChannel(), true)) {
                        AppsFlyerLib.getInstance().logEvent(
                            application.applicationContext,
                            "af_transsion_installment", null
                        )
                    }
                    // The flag is cleared only after init and logging, so later launches skip this
                    // block and LateAppsFlyerInitTask does the initialisation instead.
                    AppUtils2.putBooleanPref(
                        "key_af_first_open",
                        false
                    )
                }
                endSection()
            }
        }
    }

    override fun getTaskName(): String {
        return "task_init_appsflyer"
    }
}
