/*
 * Runs one benchmark step per instance, with the step chosen by taskId; most steps hand off to the
 * CaltaBexBenchmark singleton. The default branch drives a 100-round loop whose progress survives
 * between runs in MMKV keys: bm_iteration holds the round just finished and bm_use_interceptor
 * holds that round's mode. Each call records completion, then either stores the next round's state
 * and prepares it, or finishes the benchmark by writing the stored results JSON to a file and
 * releasing the collector callback.
 */
package app.benchmark;

import app.debug.CaltaBexBenchmark;
import app.log.Logger;
import app.caltabex.CaltaBexCollector;

import android.content.Context;
import android.os.Handler;

import androidx.profileinstaller.ProfileInstaller;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

/**
 * 各个异步阶段，用单个 Runnable 类统一实现。
 * <p>
 * 根据 {@link #taskId} 区分不同阶段：
 * <ul>
 *   <li>0 — 在单线程池中提交阶段 1</li>
 *   <li>1 — 写入 ProfileInstaller 配置文件</li>
 *   <li>4 — 预加载测试页面</li>
 *   <li>5,6 — 分别启动 Round 1 / Round 2</li>
 *   <li>其余 — 轮次完成逻辑（共 100 轮，第 51 轮起关闭拦截器）</li>
 * </ul>
 */
public final class BenchmarkTask implements Runnable {

    /** 阶段标识 */
    public final int taskId;
    /** 持有的 Context，用于各阶段操作 */
    public final Context context;

    public BenchmarkTask(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public void run() {
        // Starts true so rounds up to 50 keep the interceptor; only the default branch reads it.
        boolean nextInterceptor = true;
        switch (taskId) {
            case 0:
                // Core size 0, max 1 and an unbounded queue give a single background thread for
                // the profile write, which ends once idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>())
                        .execute(new BenchmarkTask(context, 1));
                break;
            case 1:
                ProfileInstaller.writeProfile(context);
                break;
            case 4: {
                // 读取静态字段，确保 CaltaBexBenchmark 已完成静态初始化
                Handler handler = CaltaBexBenchmark.mainHandler;
                CaltaBexBenchmark.INSTANCE.preloadPage(context);
                break;
            }
            case 5: {
                Handler handler = CaltaBexBenchmark.mainHandler;
                CaltaBexBenchmark.INSTANCE.startRound(1, context);
                break;
            }
            case 6: {
                Handler handler = CaltaBexBenchmark.mainHandler;
                CaltaBexBenchmark.INSTANCE.startRound(2, context);
                break;
            }
            default: {
                MMKV mmkv = CaltaBexBenchmark.INSTANCE.getMmkv();
                // Falls back to 1 when the key is absent, so the first completion counts as round
                // 1.
                int iteration = mmkv.decodeInt("bm_iteration", 1);
                boolean useInterceptor = mmkv.decodeBool("bm_use_interceptor", true);

                CaltaBexBenchmark.INSTANCE.log("轮次 " + iteration + " 完成（useInterceptor=" + useInterceptor + "）");

                int nextIteration = iteration + 1;

                // Worked example: finishing round 100 gives 101, which ends the benchmark;
                // finishing round 99 gives 100, which still runs.
                if (nextIteration > 100) {
                    // 所有轮次完成
                    CaltaBexBenchmark.INSTANCE.setBenchmarkRunning(false);
                    MMKV resultMmkv = CaltaBexBenchmark.INSTANCE.getMmkv();
                    resultMmkv.encode("bm_active", false);
                    resultMmkv.encode("bm_phase", "DONE");

                    // A missing stored path is replaced by a freshly created one, so the results
                    // file is written either way.
                    String filePath = resultMmkv.decodeString("bm_result_file");
                    if (filePath == null) {
                        filePath = CaltaBexBenchmark.INSTANCE.createResultFilePath(context);
                    }

                    // 写入结果 JSON
                    String json = resultMmkv.decodeString("bm_results_json");
                    // With no recorded results, an empty JSON array is written instead.
                    if (json == null) {
                        json = "[]";
                    }
                    try {
                        File resultFile = new File(filePath);
                        File parentDir = resultFile.getParentFile();
                        // getParentFile returns null for a bare file name, so there is nothing to
                        // create then.
                        if (parentDir != null) {
                            parentDir.mkdirs();
                        }
                        FilesKt.writeText(resultFile, json, Charsets.UTF_8);
                        CaltaBexBenchmark.INSTANCE.log("基准测试完成！结果已写入：" + filePath);

                        // The secondary callback receives the path only after a successful write.
                        Function1<? super String, Unit> secondary = CaltaBexBenchmark.logCallbackSecondary;
                        if (secondary != null) {
                            secondary.invoke(filePath);
                        }
                    } catch (Exception e) {
                        // Failure is logged and not rethrown, so the callback cleanup below still
                        // runs.
                        Logger.e("CaltaBexBenchmark", "写入结果文件失败", e);
                    }

                    // 清除回调，清理引用
                    CaltaBexCollector.Companion.setOnPerfRecorded(null);
                } else {
                    // 确定下一轮的 useInterceptor
                    if (nextIteration > 50) {
                        // Finishing round 50 gives 51, the first round with the interceptor off.
                        nextInterceptor = false;
                    }

                    mmkv.encode("bm_iteration", nextIteration);
                    mmkv.encode("bm_use_interceptor", nextInterceptor);

                    // True only on the 50-to-51 transition, since later rounds read false back
                    // from MMKV.
                    if (useInterceptor && !nextInterceptor) {
                        CaltaBexBenchmark.INSTANCE.log("===== 切换阶段：useInterceptor=false（第 " + nextIteration + " 轮开始） =====");
                    }

                    CaltaBexBenchmark.INSTANCE.clearCachesAndActivities(context);
                }
                break;
            }
        }
    }
}
