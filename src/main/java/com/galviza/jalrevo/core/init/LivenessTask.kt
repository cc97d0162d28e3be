package com.galviza.jalrevo.core.init

import android.app.Application
import app.liveness.Config
import app.bridge.PayHttpClient
import app.network.BaseUrlFallbackInterceptor
import app.liveness.ui.LivenessLauncher
import app.util.StatisticsUtil
import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.core.base.BaseApplication
import com.jalrevo.init.annotation.InitTask
import com.jalrevo.lib.liveness.LiveID
import java.util.Locale

/**
 * Sets up the face liveness SDK in the late_init group. A face scan or the capture screen that
 * starts before this task has run sets it up itself through [initLiveness].
 */
@InitTask(
    background = true,
    group = "late_init",
    name = LivenessTask.TASK_NAME,
)
class LivenessTask : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    override fun getTask(application: Application): Task {
        return object : Task(TASK_NAME) {
            override fun run() {
                beginSection()
                initLiveness(application)
                endSection()
            }
        }
    }

    companion object {
        const val TASK_NAME = "task_live_ness_init"

        /**
         * Initialises the SDK once; later calls, and calls without an application, do nothing.
         * The SDK talks to the app's gateway (the app's client with the host fallback and the app's
         * DNS, without the app's body encryption) on its default paths, and reports its monitoring
         * events as app statistics events.
         */
        @JvmStatic
        @Synchronized
        fun initLiveness(application: Application?) {
            if (application == null || LivenessLauncher.initialized) return
            val config = Config(
                baseUrl = GATEWAY_BASE_URL,
                okHttpClient = BaseApplication.getInstance().httpClient.newBuilder()
                    .addInterceptor(BaseUrlFallbackInterceptor())
                    .apply { PayHttpClient.getDnsClient()?.let { dns(it) } }
                    .build(),
                dns = false,
                locale = Locale.getDefault().language,
                countryCode = BaseApplication.getCountryLocale(),
                monitor = object : LiveID.ILiveIDMonitor {
                    override fun report(eventId: String, attribute: Map<String, Any>?) {
                        StatisticsUtil.getInstance().sendEvent(eventId, attribute ?: emptyMap<String, Any>())
                    }
                },
                uploadVideo = 0,
            )
            LivenessLauncher.initialize(application, config)
        }

        /** The gateway host RetrofitProvider starts from; the fallback interceptor rewrites it. */
        private const val GATEWAY_BASE_URL = "https://ng-m.gateway.example/"
    }
}
