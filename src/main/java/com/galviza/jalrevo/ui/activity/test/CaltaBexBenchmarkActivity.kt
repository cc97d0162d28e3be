/*
 * Runs a WebView benchmark screen with three entry modes chosen by intent extras in onCreate:
 * writing the interceptor switch and closing, preloading configured paths and urls, or the normal
 * Start/Stop UI. Run state lives in CaltaBexBenchmark's MMKV (bm_active, bm_phase, bm_iteration,
 * bm_use_interceptor) and static fields, so it outlives this activity. onCreate installs static
 * log callbacks built on this activity and onDestroy clears them. onResume, when bm_active is
 * still true, re-installs the callbacks, restores the interceptor switch and resumes the persisted
 * phase. appendLog feeds tvLog newest-first.
 */
package com.galviza.jalrevo.ui.activity.test

import android.os.Bundle
import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.debug.ActivityTracker
import app.debug.BenchmarkMessageHandler
import app.debug.BenchmarkToggleListener
import app.debug.CallState
import app.debug.CaltaBexBenchmark
import logging.Logger2
import app.caltabex.PerfRecord
import lambdas.ActionDispatcher
import app.text.UtilHelpers
import app.caltabex.CaltaBexCollector
import app.webres.WebResPreloader
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.databinding.MainActivityCaltaBexBenchmarkBinding
import com.galviza.jalrevo.util.SPUtils
import java.util.Date

/**
 * WebView 性能基准测试
 */
class CaltaBexBenchmarkActivity : AppCompatActivity() {
    @JvmField var binding: MainActivityCaltaBexBenchmarkBinding? = null
    /**
     * Holds every appended line, newest at the front; it is only cleared when the activity
     * instance goes away.
     */
    val logBuilder = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 带 Extra "use_interceptor" 时只写入拦截器开关，然后关闭页面
        if (intent.hasExtra("use_interceptor")) {
            // Since hasExtra was checked first, the default true only applies when the extra is
            // present but not a boolean.
            val useInterceptor = intent.getBooleanExtra("use_interceptor", true)
            SPUtils.getInstance().put("web_interceptor_use_interceptor", useInterceptor)
            finish()
            return
        }
        // do_preload：预加载配置中的 path 和 url，不进入测试 UI
        if (intent.getBooleanExtra("do_preload", false)) {
            Logger2.log("CaltaBexBenchmark", 3, "do_preload extra=true")
            val preUrls = AppConfig.getPreloadUrls()
            val prePaths = AppConfig.getPreloadPaths()
            Logger2.log("CaltaBexBenchmark", 3,
                "remote preload paths=$prePaths urls=$preUrls")

            // 预加载 path
            val bindingPath = prePaths?.takeIf { it.isNotEmpty() }
            if (bindingPath != null) {
                // Path preload needs no UI; it runs even when urls exist, in which case the screen
                // below shows only the urls.
                WebResPreloader.preloadPaths(this, bindingPath)
            }

            // 预加载 url
            val bindingUrl = preUrls?.takeIf { it.isNotEmpty() }
            if (bindingUrl != null) {
                Logger2.log("CaltaBexBenchmark", 3,
                    "do_preload triggered, urls=$bindingUrl")
                // The binding must exist before appendLog, otherwise the log line would reach
                // logBuilder but not tvLog.
                binding = MainActivityCaltaBexBenchmarkBinding.inflate(layoutInflater)
                setContentView(binding!!.root)
                binding!!.btnStart.isVisible = false
                binding!!.btnStop.isVisible = false
                binding!!.tvStatus.text = "Preload 进行中…"
                binding!!.tvResultFile.text = "目标: $bindingUrl"
                appendLog("开始 preload，请通过 logcat 查看 WebResPreloadMgr 标签")
                WebResPreloader.preloadUrls(this, bindingUrl)
                Logger2.log("CaltaBexBenchmark", 3,
                    "do_preload: preloadUrl() called, waiting for download in background")
                return
            }
            // 只有 path 时显示 path 的预加载状态
            if (bindingPath != null) {
                binding = MainActivityCaltaBexBenchmarkBinding.inflate(layoutInflater)
                setContentView(binding!!.root)
                binding!!.btnStart.isVisible = false
                binding!!.btnStop.isVisible = false
                binding!!.tvStatus.text = "Preload 进行中…"
                binding!!.tvResultFile.text = "目标 path: $bindingPath"
                appendLog("开始 preloadPath，请通过 logcat 查看 WebResPreloadMgr 标签")
            }
            // With neither paths nor urls configured, nothing is preloaded and no layout is set.
            return
        }
        binding = MainActivityCaltaBexBenchmarkBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // 先注册回调
        CaltaBexBenchmark.mainHandler
        // Indexes 0 and 1 pick the primary and secondary handler; both keep a reference to this
        // activity in static fields.
        CaltaBexBenchmark.logCallback = BenchmarkMessageHandler(this, 0)
        CaltaBexBenchmark.logCallbackSecondary =
            BenchmarkMessageHandler(this, 1)

        binding?.btnStart?.setOnClickListener(BenchmarkToggleListener(this, 0))
        binding?.btnStop?.setOnClickListener(BenchmarkToggleListener(this, 1))

        // With no saved bm_active, the default false shows Start only and status "未启动".
        updateBenchmarkViews()
    }

    fun updateBenchmarkViews() {
        val mmkv = CaltaBexBenchmark.getMmkv()
        val active = mmkv.decodeBool("bm_active", false)

        binding?.btnStart?.isVisible = !active
        binding?.btnStop?.isVisible = active
        binding?.tvStatus?.text = if (active) "测试运行中…" else "未启动"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the static callbacks keeps CaltaBexBenchmark from calling into this destroyed
        // activity.
        binding = null
        CaltaBexBenchmark.mainHandler
        CaltaBexBenchmark.logCallback = null
        CaltaBexBenchmark.logCallbackSecondary = null
    }

    override fun onResume() {
        super.onResume()
        updateBenchmarkViews()

        // 页面重建时同步状态
        val mmkv = CaltaBexBenchmark.getMmkv()
        val active = mmkv.decodeBool("bm_active", false)

        if (active) {
            // 重新注册 handler
            CaltaBexBenchmark.logCallback = BenchmarkMessageHandler(this, 0)
            CaltaBexBenchmark.logCallbackSecondary =
                BenchmarkMessageHandler(this, 1)

            // 只要 bm_active=true 就恢复执行
            val mmkv = CaltaBexBenchmark.getMmkv()
            val active = mmkv.decodeBool("bm_active", false)

            if (active && !CaltaBexBenchmark.benchmarkStopped) {
                // The flag is set before any recovery step, so a later onResume in the same
                // process skips this block unless benchmarkStopped is cleared elsewhere.
                CaltaBexBenchmark.benchmarkStopped = true  // 防重入

                if (!CaltaBexBenchmark.benchmarkRunning) {
                    // 只注册一次 ActivityTracker
                    CaltaBexBenchmark.benchmarkRunning = true
                    // The tracker is registered on the application, so it stays active after this
                    // activity is destroyed.
                    BaseApplication.get().registerActivityLifecycleCallbacks(ActivityTracker())
                }

                // Records are routed to the shared companion consumer, not to this activity
                // instance.
                CaltaBexCollector.onPerfRecorded = perfConsumer

                // 从持久化读取当前轮次和阶段，恢复执行
                val phaseName = CaltaBexBenchmark.getMmkv().decodeString("bm_phase") ?: "IDLE"
                val phase = CallState.fromName(phaseName)
                // Defaults to 1 when nothing is stored; the value is only logged, while the round
                // passed on is fixed by the phase.
                val iteration = CaltaBexBenchmark.getMmkv().decodeInt("bm_iteration", 1)
                val useInterceptor = CaltaBexBenchmark.getMmkv().decodeBool("bm_use_interceptor", true)

                // 恢复拦截器开关到 SPUtils
                SPUtils.getInstance().put("web_interceptor_use_interceptor", useInterceptor)

                CaltaBexBenchmark.log("崩溃恢复：轮次 $iteration，阶段 $phase，useInterceptor=$useInterceptor")

                // Recovery re-runs the whole saved phase from its start; for example a saved
                // ROUND_2_TMO01_1 calls startRound(2) no matter which iteration was stored.
                when (phase) {
                    CallState.IDLE -> {
                        // 无需恢复
                    }
                    CallState.CLEARING -> {
                        // 重新清理
                        CaltaBexBenchmark.clearCachesAndActivities(this)
                    }
                    CallState.PRELOADING -> {
                        // 重新预加载
                        CaltaBexBenchmark.preloadPage(this)
                    }
                    CallState.ROUND_1_ENTER_HOME -> {
                        // 重新执行第 1 轮
                        CaltaBexBenchmark.startRound(1, this)
                    }
                    CallState.ROUND_2_TMO01_1 -> {
                        // 重新执行第 2 轮
                        CaltaBexBenchmark.startRound(2, this)
                    }
                    CallState.DONE -> {
                        // 已完成，无需恢复
                    }
                }
            }
        }
    }

    fun appendLog(line: String) {
        val ts = DateFormat.format("HH:mm:ss", Date())
        // Inserting at index 0 puts the newest line first, e.g. "[12:03:05] msg" above older
        // lines.
        logBuilder.insert(0, UtilHelpers.concatFiveStrings("[", ts.toString(), "] ", line, "\n"))
        binding?.tvLog?.text = logBuilder.toString()
        // Posted so the scroll runs after the new text is laid out; scrolling to 0,0 shows the
        // newest line at the top.
        binding?.scrollLog?.post { binding?.scrollLog?.scrollTo(DEFAULT_VALUE, DEFAULT_VALUE) }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The recorded-perf listener of the benchmark: ActionDispatcher kind 5 posts each record to
         * PerfDispatcher's handler, where DispatchRunnable kind 0 stores it.
         */
        @Suppress("UNCHECKED_CAST")
        val perfConsumer: (PerfRecord) -> Unit = ActionDispatcher(5) as (PerfRecord) -> Unit
    }
}
