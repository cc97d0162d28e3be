/*
 * Drives a repeating H5 load benchmark as a chain of main-thread steps: clear caches and stray
 * activities, trigger a preload, then open the page twice. Each step schedules the next by posting
 * a BenchmarkTask with a step code after a fixed delay. bm_phase in MMKV records the current step,
 * while bm_iteration and bm_use_interceptor are read by logging and by the open and preload steps.
 * topActivity must be kept current by the caller so runBenchmarkRound can close the page just
 * opened.
 */
package app.debug

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.benchmark.BenchmarkTask
import logging.Logger2
import app.util.AppCommonUtils as AppStateChecks
import app.util.BadgeTask
import app.util.CacheCleanupTask
import app.util.ThreadUtils
import app.webres.WebResPreloader
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.ui.activity.test.CaltaBexBenchmarkActivity
import com.blankj.utilcode.util.FileUtils
import com.galviza.jalrevo.util.SPUtils
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * H5 性能基准测试：清除缓存 → 预加载 → 两次打开 H5，按轮次循环。
 *
 * 查看日志：
 *   adb logcat -s CaltaBexBenchmark
 */
object CaltaBexBenchmark {

    /**
     * The !! turns a null default instance into a NullPointerException, so every step and every
     * log call fails at once if MMKV has no default instance.
     */
    fun getMmkv(): MMKV = MMKV.defaultMMKV()!!

    /**
     * 实时日志回调：每条 [log] 内部调用；可选监听（Activity 等）。
     */
    @Volatile
    var logCallback: ((String) -> Unit)? = null

    @Volatile
    @JvmField var logCallbackSecondary: ((String) -> Unit)? = null

    /**
     * Bound to the main looper, so every delayed step posted below runs on the UI thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    val gson = Gson()

    /** 已记录 Activity 的弱引用列表 */
    val activityRefs = ArrayList<WeakReference<Activity>>()
    var pendingOpenTask: BadgeTask? = null

    /**
     * 当前可见 Activity，用于关闭上一页 H5。
     */
    var topActivity: Activity? = null

    var benchmarkRunning = false
    var openIndex = 0
    var roundStartTimeMs = 0L

    @JvmField var roundFinished = false

    @Volatile
    var benchmarkStopped = false

    /**
     * 关闭上一页 H5 后，调度第 2 次打开或进入下一轮。
     *
     * @param openIndex 刚完成的打开次数（1 或 2）
     * @param appCtx 用于调度下一步的 Context
     */
    fun runBenchmarkRound(openIndex: Int, appCtx: Context) {
        // 先将上一页 H5 Activity 关闭
        try {
            // Only a page that is not already finishing and whose class name contains
            // PWebActivity, in any case, is finished; any other top activity is left open and the
            // round still advances.
            topActivity?.let { activity ->
                if (!activity.isFinishing
                    && activity.javaClass.name.contains("PWebActivity", ignoreCase = true)
                ) {
                    activity.finish()
                    log("已关闭 H5 Activity：${activity.javaClass.simpleName}")
                }
            }
        } catch (e: Exception) {
            Logger2.log("CaltaBexBenchmark", 5, "closeTopH5Activity failed", e)
        }

        // Value 1 schedules step 6 after 2000 ms; any other value, not just 2, schedules step 7.
        if (openIndex == 1) {
            log("第1次打开完成，等待 2000ms 后打开第2次…")
            mainHandler.postDelayed(BenchmarkTask(appCtx, 6), 2000L)
        } else {
            log("第2次打开完成，进入下一轮…")
            mainHandler.postDelayed(BenchmarkTask(appCtx, 7), 2000L)
        }
    }

    fun createResultFilePath(context: Context): String {
        // The timestamp has one-second resolution and Locale.US keeps its digits ASCII, so two
        // calls within the same second return the same path.
        val ts = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val dir = context.externalCacheDir ?: context.cacheDir
        return File(dir, "web_perf_results_$ts.json").absolutePath
    }

    fun clearCachesAndActivities(context: Context) {
        getMmkv().encode("bm_phase", "CLEARING")
        log("清除缓存…")

        // 1. 清除 WebView HTTP/Disk 缓存
        try {
            // Submitted to an executor, so the WebView cache clear runs in the background and may
            // still be in progress when the steps below and the 2000 ms delay begin.
            ThreadUtils.getService(-1).execute(CacheCleanupTask(0))
        } catch (e: Exception) {
            Logger2.log("CaltaBexBenchmark", 5, "clearWebViewCache failed", e)
        }

        // 2. 清除 web_cache 目录
        try {
            FileUtils.deleteAllInDir(File(context.filesDir, "web_cache").absolutePath)
        } catch (e: Exception) {
            Logger2.log("CaltaBexBenchmark", 5, "delete web_cache dir failed", e)
        }

        // 3. 删除 WebView 私有目录
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            val dataDir = pi.applicationInfo?.dataDir
            FileUtils.deleteAllInDir("$dataDir/app_webview/")
        } catch (e: Exception) {
            Logger2.log("CaltaBexBenchmark", 5, "delete app_webview dir failed", e)
        }

        // 4. 关闭所有非基准页面的 Activity（保留当前基准页面）
        activityRefs.removeAll { it.get() == null }
        // Keeps the benchmark activity and pages already finishing, so only other live screens are
        // finished.
        val aliveActivities = activityRefs.mapNotNull { it.get() }
            .filter { it !is CaltaBexBenchmarkActivity && !it.isFinishing }
        if (aliveActivities.isEmpty()) {
            log("无需关闭其他 Activity")
        } else {
            log("关闭 ${aliveActivities.size} 个非基准页面 Activity…")
            aliveActivities.forEach { it.finish() }
            // 清理已回收的弱引用
            activityRefs.removeAll { it.get() == null }
        }

        // 5. 等待后开始预加载
        log("缓存清除完毕，关闭其他页面，2000ms 后开始预加载…")
        // Step code 4 is posted after 2000 ms while bm_phase still reads CLEARING.
        mainHandler.postDelayed(BenchmarkTask(context, 4), 2000L)
    }

    fun startRound(openIndex: Int, appCtx: Context) {
        // Any openIndex other than 1 is recorded as the second round.
        val phase = if (openIndex == 1) CallState.ROUND_1_ENTER_HOME else CallState.ROUND_2_TMO01_1
        getMmkv().encode("bm_phase", phase.name)
        this.openIndex = openIndex
        roundStartTimeMs = System.currentTimeMillis()
        roundFinished = false

        val iter = getMmkv().decodeInt("bm_iteration", 1)
        // Minimum stay is 20000 ms for the first open and 10000 ms otherwise; the timeout task
        // adds 10000 ms, firing at 30000 ms or 20000 ms.
        val worstCaseMs = if (openIndex == 1) 20000L else 10000L
        log("打开 H5（第 $openIndex 次，轮次=$iter，最短停留 ${worstCaseMs}ms）: https://h5-daily.example/re-plus/home")
        AppStateChecks.openLink("https://h5-daily.example/re-plus/home")

        // 最坏情况等待结束后执行的超时任务
        pendingOpenTask = BadgeTask(openIndex, appCtx, 1).also {
            mainHandler.postDelayed(it, worstCaseMs + 10000L)
        }
    }

    fun preloadPage(appCtx: Context) {
        getMmkv().encode("bm_phase", "PRELOADING")
        // Defaults to true when the key was never written; the same value is mirrored into SPUtils
        // before the preload is triggered.
        val useInterceptor = getMmkv().decodeBool("bm_use_interceptor", true)
        // 同步写入 SPUtils 的拦截器开关
        SPUtils.getInstance().put("web_interceptor_use_interceptor", useInterceptor)
        log("开始 preload（useInterceptor=$useInterceptor）…")
        WebResPreloader.preloadUrls(appCtx, listOf("https://h5-daily.example/re-plus/home"))
        log("preload 已触发，等待 20000ms 后打开 H5…")
        // The preload gets a fixed 20000 ms before step 5 runs; nothing here waits for it to
        // complete.
        mainHandler.postDelayed(BenchmarkTask(appCtx, 5), 20000L)
    }


    fun log(msg: String) {
        // Reads MMKV on each call, so every line shows the current iteration and interceptor flag,
        // e.g. iteration 3 with the interceptor off gives the prefix [轮次 3 / interceptor=false].
        val iter = getMmkv().decodeInt("bm_iteration", 1)
        val interceptor = getMmkv().decodeBool("bm_use_interceptor", true)
        val formatted = "[轮次 $iter / interceptor=$interceptor] $msg"
        Logger2.log("CaltaBexBenchmark", 3, formatted)
        logCallback?.invoke(formatted)
    }

}
