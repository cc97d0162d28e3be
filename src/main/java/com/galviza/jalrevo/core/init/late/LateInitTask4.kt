/*
 * Sets up the AppsFlyer attribution SDK on a background thread during the late_init phase. The SDK
 * is initialised first, then given the user id, device id, channel and country data, and
 * preinstall attribution read from APK meta values. Only after that is start called, so the setup
 * is in place before tracking begins. getTask wraps this work in an alpha Task, with beginSection
 * and endSection around it.
 */
package com.galviza.jalrevo.core.init.late

import android.app.Application
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.alpha.Task
import com.appsflyer.AppsFlyerLib
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.init.BaseInitTask
import com.galviza.jalrevo.util.PhoneUtils
import app.drawee.AppUtils2 as ApkMetaUtils

/**
 * Registers the task to run in the background within the late_init group.
 */
@InitTask(
    name = "Late_Task_4",
    background = true,
    group = "late_init",
)
class LateInitTask4 : BaseInitTask() {

    private val AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
    /**
     * init must come before the setters below, and start must come last.
     */
    private fun initAppsFlyerLib() {
        AppsFlyerLib.getInstance()
            .init(AF_DEV_KEY, null, BaseApplication.getContext())

        try {
            // The customer id is set only when a user is logged in, so a logged-out launch sends
            // none.
            BaseApplication.get().getUser()?.let {
                AppsFlyerLib.getInstance().setCustomerUserId(it.memberId)
            }

            AppsFlyerLib.getInstance().setImeiData(PhoneUtils.getUniqueId())

            // Extra key-value data sent with events, holding the app channel and locale country.
            val map: MutableMap<String, Any> = HashMap()
            map["channel"] = BaseApplication.getChannel()
            map["country"] = BaseApplication.getCountryLocale()
            AppsFlyerLib.getInstance().setAdditionalData(map)

            val mediaSource = ApkMetaUtils.getApkMetaValue(
                BaseApplication.getContext(),
                "mediaSource"
            ).orEmpty()
            val campaign = ApkMetaUtils.getApkMetaValue(
                BaseApplication.getContext(),
                "campaign"
            ).orEmpty()
            // 预装归因, 缺少siteId时默认为"0"
            if (!TextUtils.isEmpty(campaign) && !TextUtils.isEmpty(mediaSource)) {
                var siteId = ApkMetaUtils.getApkMetaValue(BaseApplication.getContext(), "siteId").orEmpty()
                if (TextUtils.isEmpty(siteId)) {
                    siteId = "0"
                }
                AppsFlyerLib.getInstance().setPreinstallAttribution(mediaSource, campaign, siteId)
            }
        } catch (e: SecurityException) {
            // A SecurityException from this block is only logged, so start below still runs.
            Log.e("InitTask", "initAppsFlyerLib: ", e)
        }

        AppsFlyerLib.getInstance().start(BaseApplication.getApplication())
    }

    /**
     * The anonymous Task carries the same name that getTaskName returns.
     */
    override fun getTask(application: Application): Task {
        return object : Task(getTaskName()) {
            override fun run() {
                beginSection()
                initAppsFlyerLib()
                endSection()
            }
        }
    }

    override fun getTaskName(): String {
        return "Late_Task_4"

    }
}
