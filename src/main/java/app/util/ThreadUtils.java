package app.util;

import com.galviza.jalrevo.core.util.DelayedTask;
import android.os.Handler;
import android.os.Looper;

import logging.Logger2;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class ThreadUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps pool type to a map holding the executor under key 5; a HashMap, so every access locks
     * on it.
     */
    public static final HashMap serviceMap = new HashMap();
    public static final ConcurrentHashMap taskMap =
        new ConcurrentHashMap();
    public static java.util.concurrent.Executor customExecutor;
    public static final int cpuCount;
    public static final Timer timer;

    static {
        cpuCount = Runtime.getRuntime().availableProcessors();
        timer = new Timer();
    }

    /**
     * Runs the task once on the io pool (-4): at once when i is 0, otherwise after i seconds on
     * the shared Timer.
     */
    public static void executeTask(com.blankj.utilcode.util.ThreadUtils.Task task, int i) {
        ExecutorService service = getService(-4);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Check and insert happen under one lock. Entries are not removed here, so the same task
        // instance runs at most once.
        synchronized (taskMap) {
            if (taskMap.get(task) != null) {
                Logger2.e("ThreadUtils", "Task can only be executed once.");
                return;
            }
            taskMap.put(task, service);
        }
        if (((long) i) == 0) {
            service.execute(task);
        } else {
            DelayedTask delayedTask = new DelayedTask(service, task);
            // For example, i = 3 gives a 3000 ms delay.
            timer.schedule(delayedTask, timeUnit.toMillis(i));
        }
    }

    public static ExecutorService getService(int i) {
        ExecutorService service;
        synchronized (serviceMap) {
            Map map = (Map) serviceMap.get(i);
            if (map == null) {
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
                // One executor is created lazily per pool type and reused on later calls.
                service = TaskExecutor.create(i);
                concurrentHashMap.put(5, service);
                serviceMap.put(i, concurrentHashMap);
            } else {
                service = (ExecutorService) map.get(5);
                if (service == null) {
                    service = TaskExecutor.create(i);
                    map.put(5, service);
                }
            }
        }
        return service;
    }

    public static void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs inline, before runOnMain returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
