package com.galviza.jalrevo.core.init

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.PowerManager
import android.webkit.WebSettings
import androidx.annotation.OptIn
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import androidx.webkit.WebViewStartUpConfig
import com.alibaba.android.alpha.Task
import com.google.firebase.perf.FirebasePerformance
import com.jalrevo.init.annotation.InitTask
import com.jalrevo.lib.webview.WebInit
import com.jalrevo.lib.webview.offline.OfflineConfig
import com.jalrevo.lib.webview.offline.OfflineParams
import com.jalrevo.lib.webview.offline.OfflineWebClient
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.util.DeviceUtils
import logging.Logger2
import app.remoteconfig.SettingsStore
import app.util.ThreadUtils
import app.webres.WebResPreloader

/**
 * Task for initializing and configuring WebView settings.
 * This task handles both online and offline WebView initialization, resource preloading,
 * and performance monitoring of WebView-related operations.
 */
@InitTask(
    background = false,
    depends = ["Late_Task_6",
        "task_live_ness_init"],
    group = "late_init",
    name = WebViewInitTask.TASK_NAME,
)
/**
 * Runs on the main thread in the late_init group, after Late_Task_6 and task_live_ness_init.
 */
internal class WebViewInitTask : BaseInitTask() {

    override fun getTaskName(): String {
        return TASK_NAME
    }

    override fun getTask(application: Application): Task {
        return object : Task(taskName, true) {
            override fun run() {
                beginSection()
                // The offline monitor below creates Firebase Performance traces, so offline setup
                // runs only once Firebase is initialized.
                if (BaseApplication.isFirebaseInitialized()) {
                    initOfflineWebView(application)
                }

                val urls = AppConfig.getPreloadUrls()
                val paths = AppConfig.getPreloadPaths()
                Logger2.log(
                    "CaltaBexBenchmark",
                    3,
                    "remote preload paths=$paths urls=$urls"
                )
                // A null or empty list skips that preload. Prewarm is dispatched only after both
                // preload calls return.
                if (!paths.isNullOrEmpty()) {
                    WebResPreloader.preloadPaths(application, paths)
                }
                if (!urls.isNullOrEmpty()) {
                    WebResPreloader.preloadUrls(application, urls)
                }
                dispatchPrewarm(application)
                endSection()
            }
        }
    }

    private fun initOfflineWebView(context: Context) {
        val config = OfflineConfig.Builder(true).build()
        val httpClient = BaseApplication.get().httpClient
        val params = OfflineParams()
            .executorServiceProvider { ThreadUtils.getService(-4) }
            .config(config)
            .monitor { traceName, attributes, metrics ->
                val trace = FirebasePerformance.getInstance().newTrace(traceName)
                // The trace is stopped right after the attributes and metrics are set, so its
                // duration says little; it mainly carries the attributes and metrics.
                trace.start()
                attributes.forEach { (key, value) ->
                    trace.putAttribute(key, value.toString())
                }
                // Every metric value must be a Long; any other type throws ClassCastException
                // inside the monitor.
                metrics.forEach { (key, value) -> trace.putMetric(key, value as Long) }
                trace.stop()
            }
            .downloader(CustomDownloader(httpClient))
            .requestServer(CustomOfflineRequest(httpClient))
            .preloadServer(CustomPreloadServer(httpClient))
            .isDebug(false)
        OfflineWebClient.init(context, params)
        WebInit.init(context, false)
    }

    /**
     * Determines the most appropriate WebView prewarm strategy based on device capabilities and configuration.
     *
     * The method evaluates several conditions to select the optimal prewarm strategy:
     * 1. Checks if Firebase is initialized and if prewarming is enabled via remote config
     * 2. Verifies if there are no runtime signals that should prevent prewarming
     * 3. Evaluates device capabilities (performance level and async startup support)
     * 4. Returns the most appropriate strategy based on these factors
     *
     * @param application The application used to check device capabilities and configuration
     * @return PrewarmStrategy
     * - NONE: Prewarming is disabled or not supported
     * - HALF: Async prewarming without UI thread startup
     * - FULL_ASYNC: Full async prewarming with UI thread startup
     * - FULL_SYNC_FALLBACK: Fallback to synchronous idle-lane prewarming
     *
     * @see PrewarmStrategy for detailed information about each strategy
     */
    private fun choosePrewarmStrategy(application: Application): PrewarmStrategy {
        // If Firebase is not initialized, SettingsStore is never read. A read that throws counts
        // as disabled.
        val enabled = BaseApplication.isFirebaseInitialized() && try {
            SettingsStore.instance().getBoolean("featureWebViewPrewarmEnable", false)
        } catch (e: Exception) {
            false
        }
        if (!enabled) {
            Logger2.log("InitTask", 3, "prewarm skipped: remote toggle off")
            return PrewarmStrategy.NONE
        }

        if (shouldSkipByRuntimeSignal(application)) {
            Logger2.log("InitTask", 3, "prewarm skipped: runtime signal")
            return PrewarmStrategy.NONE
        }

        val performanceLevel = DeviceUtils.getDeviceLevel(application)
        val asyncStartUpSupported = isAsyncStartUpSupported(application)

        // Only BEST falls back to the idle-handler path. HIGH without async startup gets NONE. Any
        // other level gets HALF when async startup is supported, otherwise NONE.
        return when {
            performanceLevel == DeviceUtils.LEVEL.BEST -> if (asyncStartUpSupported) {
                PrewarmStrategy.FULL_ASYNC
            } else {
                Logger2.log("InitTask", 3, "prewarm fallback: async startup unsupported")
                PrewarmStrategy.FULL_SYNC_FALLBACK
            }

            performanceLevel == DeviceUtils.LEVEL.HIGH && asyncStartUpSupported -> PrewarmStrategy.FULL_ASYNC
            asyncStartUpSupported -> PrewarmStrategy.HALF
            else -> PrewarmStrategy.NONE
        }
    }

    /**
     * Dispatches the selected WebView prewarming strategy.
     *
     * This method selects and executes the most appropriate WebView prewarming strategy
     * based on device capabilities and configuration settings. The prewarming process helps
     * improve WebView performance by initializing resources in advance.
     *
     * Prewarming strategies are selected through [choosePrewarmStrategy], which evaluates
     * device capabilities and remote configuration to determine the optimal approach.
     *
     * @param application The application used for WebView initialization
     *
     * @see WebViewInitTask.choosePrewarmStrategy
     * @see WebViewInitTask.prewarmWebViewPlanA
     * @see WebViewInitTask.prewarmWebViewPlanB
     */
    @OptIn(WebViewCompat.ExperimentalAsyncStartUp::class)
    private fun dispatchPrewarm(application: Application) {
        val strategy = choosePrewarmStrategy(application)
        Logger2.log("InitTask", 3, "dispatchPrewarm strategy=$strategy")
        when (strategy) {
            PrewarmStrategy.NONE -> Unit
            PrewarmStrategy.HALF -> prewarmWebViewPlanA(application, runUiThreadStartUpTasks = false)
            PrewarmStrategy.FULL_ASYNC -> prewarmWebViewPlanA(application, runUiThreadStartUpTasks = true)
            PrewarmStrategy.FULL_SYNC_FALLBACK -> prewarmWebViewPlanB(application)
        }
    }

    /**
     * Determines whether WebView prewarming should be skipped based on current system conditions.
     *
     * This method checks various system indicators to determine if WebView prewarming
     * might degrade the user experience. The checks include:
     * 1. Low RAM device detection
     * 2. Low memory conditions
     * 3. Available memory below 18% of total memory
     * 4. System power save mode
     * 5. High thermal status (level 3 or above)
     *
     * @param context The application context used to access system services
     * @return true if prewarming should be skipped, false otherwise
     */
    private fun shouldSkipByRuntimeSignal(context: Context): Boolean {
        // If the service is unavailable, the memory checks are skipped rather than forcing a skip.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (activityManager != null) {
            if (activityManager.isLowRamDevice) {
                return true
            }

            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            if (memoryInfo.lowMemory) {
                return true
            }
            // The totalMem check avoids dividing by zero. For example, 512 MB available of 4096 MB
            // is 0.125, which is below 0.18, so prewarm is skipped.
            if (memoryInfo.totalMem > 0 && memoryInfo.availMem.toDouble() / memoryInfo.totalMem < 0.18) {
                return true
            }
        }

        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        if (powerManager != null) {
            if (powerManager.isPowerSaveMode) {
                return true
            }
            // currentThermalStatus exists only from API 29. A value of 3 is PowerManager's
            // THERMAL_STATUS_SEVERE, so SEVERE, CRITICAL, EMERGENCY and SHUTDOWN all skip.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && powerManager.currentThermalStatus >= 3) {
                return true
            }
        }

        return false
    }

    /**
     * Checks if the current WebView version supports async startup features.
     *
     * This method verifies whether the device's WebView supports any of the async startup features,
     * which are essential for the prewarming strategies. It checks for both v2 and v1 features
     * of the async startup mode.
     *
     * @param context The application context used to check WebView features
     * @return true if the device supports async startup features, false otherwise
     */
    private fun isAsyncStartUpSupported(context: Context): Boolean {
        return try {
            // Either the V2 or the V1 startup-mode feature is enough. Throwable is caught so that
            // errors, not only exceptions, yield false.
            WebViewFeature.isStartupFeatureSupported(
                context,
                "STARTUP_FEATURE_SET_UI_THREAD_STARTUP_MODE_V2"
            ) ||
                    WebViewFeature.isStartupFeatureSupported(
                        context,
                        "STARTUP_FEATURE_SET_UI_THREAD_STARTUP_MODE"
                    )
        } catch (t: Throwable) {
            Logger2.e("InitTask", "isAsyncStartUpSupported", t)
            false
        }
    }

    /**
     * Prewarms WebView using the async startup strategy (Plan A).
     *
     * This method initiates WebView prewarming using Android's async WebView startup API.
     * The method configures the WebView startup process with the following features:
     * 1. Executes on a background thread pool
     * 2. Uses the WebViewStartUpConfig builder to configure the startup behavior
     * 3. Registers a startup callback to monitor the prewarming process
     *
     * @param application The application used for WebView initialization
     * @param runUiThreadStartUpTasks If true, runs additional tasks on the UI thread
     * which might impact startup time and should be used with caution
     *
     * @see WebViewCompat.startUpWebView
     * @see WebViewStartUpConfig.Builder
     */
    @OptIn(WebViewCompat.ExperimentalAsyncStartUp::class)
    private fun prewarmWebViewPlanA(application: Application, runUiThreadStartUpTasks: Boolean) {
        // mode only labels the log lines below.
        val mode = if (runUiThreadStartUpTasks) "full" else "half"
        try {
            val config = WebViewStartUpConfig.Builder(
                ThreadUtils.getService(-4)
            ).setShouldRunUiThreadStartUpTasks(runUiThreadStartUpTasks).build()

            // Either location list can be null, so each is iterated only when present.
            WebViewCompat.startUpWebView(application, config) { result ->
                Logger2.log(
                    "InitTask",
                    3,
                    "WebViewStartUpCallback($mode) ${result.totalTimeInUiThreadMillis} ${result.maxTimePerTaskInUiThreadMillis}"
                )
                result.uiThreadBlockingStartUpLocations?.forEach {
                    Logger2.log("InitTask", 3, "uiThreadBlockingStartUpLocations($mode) ${it.stackInformation}")
                }
                result.nonUiThreadBlockingStartUpLocations?.forEach {
                    Logger2.log("InitTask", 3, "nonUiThreadBlockingStartUpLocations($mode) ${it.stackInformation}")
                }
            }
        } catch (t: Throwable) {
            // A failure here is logged and ignored. The task continues and no other strategy is
            // tried.
            Logger2.e("InitTask", "prewarmWebViewPlanA", t)
        }
    }

    /**
     * Prewarms WebView using a synchronous fallback strategy (Plan B).
     *
     * This method provides a fallback WebView prewarming approach for devices that don't
     * support the async startup API. It uses Android's MessageQueue to schedule
     * initialization during idle periods, which helps minimize impact on the user interface.
     *
     * @param application The application used for WebView initialization
     *
     * @see Looper.myQueue
     * @see MessageQueue.IdleHandler
     */
    private fun prewarmWebViewPlanB(application: Application) {
        // This task runs with background = false, so this is the main looper's queue. Returning
        // false removes the handler after its first idle pass, so the warm-up is scheduled only
        // once.
        Looper.myQueue().addIdleHandler {
            ThreadUtils.getService(-4).execute {
                // The returned user agent is discarded. The call is made on the pool so the
                // WebView loading it triggers does not block the main thread.
                WebSettings.getDefaultUserAgent(application.applicationContext)
            }
            false
        }
    }

    /**
     * Defines the different strategies for prewarming the WebView.
     *
     * The class provides several levels of WebView prewarming:
     * @property NONE No prewarming is performed
     * @property HALF Performs async prewarming but without UI thread startup tasks
     * @property FULL_ASYNC Performs complete async prewarming including UI thread startup tasks
     * @property FULL_SYNC_FALLBACK Performs synchronous prewarming as a fallback when async startup is not supported
     */
    enum class PrewarmStrategy {
        NONE,
        HALF,
        FULL_ASYNC,
        FULL_SYNC_FALLBACK,
    }

    companion object {
        /**
         * Other tasks list this name in their depends to run after WebView setup.
         */
        const val TASK_NAME = "Late_Task_13"
    }
}
