/*
 * Runs as a background init task after the Firebase init task. It configures Firebase Remote
 * Config, applies in-app defaults and starts a fetch-and-activate, then returns without waiting.
 * The completion callback runs on an executor from ThreadUtils. On success it posts event 593 and
 * copies selected config values into app preferences on an IO coroutine. On failure it logs the
 * error and reports a statistics event.
 */
package com.galviza.jalrevo.core.init

import android.app.Application
import android.text.TextUtils
import com.alibaba.android.alpha.Task
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jalrevo.init.annotation.InitTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.event.EventPoster
import java.util.HashMap
import logging.Logger2
import org.greenrobot.eventbus.EventBus
import app.common.prefs.AppUtils2 as AppUtils
import resources.R
import app.util.StatisticsUtil
import app.util.ThreadUtils

/**
 * Fire base remote config Task
 *
 */
@InitTask(background = true, depends = ["task_firebase_init"], name = RemoteConfigInitTask.TASK_NAME)
internal class RemoteConfigInitTask : BaseInitTask() {

    override fun getTaskName(): String {
        return TASK_NAME
    }

    override fun getTask(application: Application): Task {
        return object : Task(taskName){
            override fun run() {
                beginSection()
                // initRemoteConfig returns as soon as the fetch is started, so the section ends
                // before the fetch result arrives.
                initRemoteConfig(application)
                endSection()
            }
        }
    }

    private fun initRemoteConfig(application: Application) {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()

            // The minimum fetch interval is 8 * 3600 = 28800 seconds (eight hours); a fetch inside
            // that window is served from the cached config rather than the network.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(60)
                .setMinimumFetchIntervalInSeconds(8 * 3600)
                .build()

            remoteConfig.setConfigSettingsAsync(configSettings)

            // These XML defaults supply values until a fetched config is activated.
            remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults)

            // The listener passes this task instance so the static onFetchComplete can call
            // handleConfigs on it.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(ThreadUtils.getService(-4)) { task ->
                    onFetchComplete(this, remoteConfig, application, task)
                }
        } catch (e: Exception) {
            // An empty message is treated as null, so setup failures are only reported when they
            // carry a message.
            val message = if (TextUtils.isEmpty(e.message)) null else e.message
            message?.let {
                val params = HashMap<String, Any?>()
                params["value"] = it
                StatisticsUtil.getInstance().sendEvent("FB_REMOTE_CONFIG_FETCH_FAILED", params)
            }
        }
    }

    /**
     * A null config does nothing. The writes share one try block, so the first exception silently
     * skips every write after it.
     */
    fun handleConfigs(remoteConfig: FirebaseRemoteConfig?) {
        remoteConfig?.run {
            try {
                FirebasePerformance.getInstance()
                    .isPerformanceCollectionEnabled = getBoolean("featureFirebasePref")

                // enable the dark mode when the feature toggle return true
                AppUtils.putBooleanPref(
                    "key_dark_mode_setting_enable",
                    getBoolean("enableDarkMode")
                )

                AppUtils.putStringPref(
                    "key_dynamic_base_url_v3",
                    getString("dynamicBaseUrlV3")
                )
                AppUtils.putBooleanPref(
                    "key_enable_cronet",
                    getBoolean("enableCronet")
                )

                AppUtils.putStringPref(
                    "statistics_sp_key_statistic_event_filter",
                    getString("statisticEventFilter")
                )
                AppUtils.putBooleanPref(
                    "key_switch_network_stack", getBoolean("featureSwitchNetworkStack")
                )
            } catch (e: Exception) {

            }
        }
    }

    companion object {
        const val TASK_NAME = "task_remote_config"

        /**
         * The fetch-and-activate result: on success, subscribers are told (event 593) and the
         * configs are written; on failure the reason is recorded.
         */
        @JvmStatic
        fun onFetchComplete(owner: RemoteConfigInitTask, remoteConfig: FirebaseRemoteConfig, application: Application, task: com.google.android.gms.tasks.Task<*>) {
            // fetchAndActivate's result is true when newly fetched values were activated, and that
            // is what gets logged here.
            if (task.isSuccessful) {
                Logger2.log(
                    "InitTask",
                    3,
                    "initRemoteConfig: Config params updated: ${task.result}"
                )
                // The event is posted before handleConfigs is launched, so subscribers can run
                // before the preferences below are written.
                EventPoster.post(593, EventBus.getDefault())
                GlobalScope.launch(Dispatchers.IO) { owner.handleConfigs(remoteConfig) }
            } else {
                Logger2.log(
                    "InitTask",
                    3,
                    "initRemoteConfig: ${task.exception?.message}"
                )
                // Unlike the setup path, this failure is reported even when the exception message
                // is null.
                val params = HashMap<String, Any?>()
                params["value"] = task.exception?.message
                StatisticsUtil.getInstance().sendEvent("FB_REMOTE_CONFIG_FETCH_FAILED", params)
            }
        }
    }
}
