package com.galviza.jalrevo.core.init

import android.app.Application
import android.text.TextUtils
import app.event.EventPoster
import app.remoteconfig.RawConfig
import app.remoteconfig.RemoteConfig
import app.remoteconfig.ResolvedConfig
import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.core.base.BaseApplication
import com.jalrevo.init.annotation.InitTask
import resources.R

/**
 * The app's own remote config: keeps the application context for SettingsStore, then sets up
 * the cached config, its defaults and the polling fetch for the current member. RemoteConfig.init
 * must not run on the main thread, so the task runs in the background.
 */
@InitTask(
    name = JalreVoRemoteConfigInitTask.TASK_NAME,
    depends = ["task_init_adsdk", "task_firebase_init"],
    background = true,
)
class JalreVoRemoteConfigInitTask : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    override fun getTask(application: Application): Task {
        return object : Task(taskName) {
            override fun run() {
                beginSection()
                RemoteConfig.setContext(application)
                val raw = RawConfig()
                raw.key = application.packageName
                raw.policy = PRODUCTION_POLICY
                raw.status = BaseApplication.getCountryLocale()
                // Below the floor of the policy, so the floor (8 hours for production) applies.
                raw.ttlSeconds = 0L
                raw.level = R.xml.firebase_remote_config_defaults
                val memberId = EventPoster.getMemberId()
                raw.extra = if (TextUtils.isEmpty(memberId)) null else memberId
                raw.enabled = true
                RemoteConfig.init(application, ResolvedConfig(raw))
                endSection()
            }
        }
    }

    companion object {
        const val TASK_NAME = "task_jalrevo_remote_config"

        /** Policies 0 to 3 pick the test hosts in RemoteConfig.init; any other the production ones. */
        private const val PRODUCTION_POLICY = 4
    }
}
