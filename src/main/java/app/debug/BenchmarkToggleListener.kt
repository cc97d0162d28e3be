/*
 * Starts or stops a benchmark run depending on kind. Kind 0 clears the activity's log and writes
 * the run's opening state into the shared MMKV store. It then registers an ActivityTracker once
 * per process, hooks the activity's perf consumer into CaltaBexCollector and clears caches and
 * activities. Any other kind cancels queued main-handler work, unhooks the consumer and marks the
 * store inactive and IDLE.
 */
package app.debug

import android.view.View
import app.caltabex.CaltaBexCollector
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.ui.activity.test.CaltaBexBenchmarkActivity

class BenchmarkToggleListener(
    private val activity: CaltaBexBenchmarkActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // A run already marked active in the store is left alone, so a second tap on start
                // cannot reset it.
                if (CaltaBexBenchmark.getMmkv().decodeBool("bm_active", false)) return
                activity.logBuilder.setLength(0)
                activity.binding?.tvLog?.setText("")
                activity.binding?.tvResultFile?.setText("结果文件：生成中…")
                activity.updateBenchmarkViews()
                activity.appendLog("=== 开始基准测试 ===")

                // These keys seed round 1 in the CLEARING phase, with the interceptor on and an
                // empty JSON array for results.
                val mmkv = CaltaBexBenchmark.getMmkv()
                mmkv.encode("bm_active", true)
                mmkv.encode("bm_iteration", 1)
                mmkv.encode("bm_phase", "CLEARING")
                mmkv.encode("bm_use_interceptor", true)
                mmkv.encode("bm_results_json", "[]")
                val path = CaltaBexBenchmark.createResultFilePath(activity)
                mmkv.encode("bm_result_file", path)

                CaltaBexBenchmark.benchmarkStopped = true
                // Lifecycle callbacks are registered only once per process
                if (!CaltaBexBenchmark.benchmarkRunning) {
                    CaltaBexBenchmark.benchmarkRunning = true
                    BaseApplication.get().registerActivityLifecycleCallbacks(
                        ActivityTracker()
                    )
                }
                // From here each recorded perf sample goes to the activity until the stop branch
                // sets this back to null.
                CaltaBexCollector.onPerfRecorded = CaltaBexBenchmarkActivity.perfConsumer
                CaltaBexBenchmark.log("基准测试开始，共 100 轮，结果文件：$path")
                // Clearing comes last, after every key and callback above is already in place.
                CaltaBexBenchmark.clearCachesAndActivities(activity)
            }
            else -> {
                // A null token removes every queued callback and message on the handler, so no
                // scheduled step runs after stopping.
                CaltaBexBenchmark.mainHandler.removeCallbacksAndMessages(null)
                CaltaBexBenchmark.pendingOpenTask = null
                CaltaBexBenchmark.roundFinished = false
                CaltaBexCollector.onPerfRecorded = null
                CaltaBexBenchmark.benchmarkStopped = false
                val mmkv = CaltaBexBenchmark.getMmkv()
                mmkv.encode("bm_active", false)
                mmkv.encode("bm_phase", "IDLE")
                CaltaBexBenchmark.log("基准测试已停止")
                activity.updateBenchmarkViews()
                activity.appendLog("=== 测试已手动停止 ===")
            }
        }

    }
}
