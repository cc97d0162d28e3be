package app.util;

import logging.Logger2;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread pool that counts accepted tasks not yet finished in pendingCount; execute adds one and
 * afterExecute removes one.
 */
public final class TaskExecutor extends ThreadPoolExecutor {

    public final TaskQueue2 taskQueue;
    public final AtomicInteger pendingCount = new AtomicInteger();

    public TaskExecutor(int i, int i2, long j, TimeUnit timeUnit, TaskQueue2 queue,
                        PoolThreadFactory threadFactory) {
        super(i, i2, j, timeUnit, queue, threadFactory);
        // The queue gets a reference back to this executor before the pool runs any task.
        queue.executor = this;
        this.taskQueue = queue;
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable th) {
        // Runs once for each task that started, balancing the increment in execute.
        this.pendingCount.decrementAndGet();
        super.afterExecute(runnable, th);
    }

    @Override
    public final void execute(Runnable runnable) {
        // After shutdown, tasks are dropped without being counted or run.
        if (isShutdown()) {
            return;
        }
        this.pendingCount.incrementAndGet();
        try {
            super.execute(runnable);
        } catch (RejectedExecutionException e) {
            Logger2.e("ThreadUtils", "This will not happen!");
            // The rejected task goes to taskQueue.offerTask and stays counted in pendingCount.
            this.taskQueue.offerTask(runnable);
        } catch (Throwable th) {
            // Any other failure means the task was not accepted, so the count is undone.
            this.pendingCount.decrementAndGet();
        }
    }

    // -8: cpu pool, -4: io pool, -2: cached pool, -1: single thread, otherwise a fixed pool of that size
    public static TaskExecutor create(int i) {
        // With 8 CPUs this gives core 9 and max 17; idle threads above core stop after 30 s.
        if (i == -8) {
            int i2 = ThreadUtils.cpuCount;
            return new TaskExecutor(i2 + 1, (i2 * 2) + 1, 30L,
                    TimeUnit.SECONDS, new TaskQueue2(0),
                    new PoolThreadFactory("cpu"));
        } else if (i == -4) {
            int i3 = ThreadUtils.cpuCount;
            // With 4 CPUs, core 9 and max 13; with 8 CPUs, core and max are both 17.
            return new TaskExecutor((i3 * 2) + 1,
                    i3 <= 4 ? (i3 * 3) + 1 : (i3 * 2) + 1, 30L,
                    TimeUnit.SECONDS, new TaskQueue2(),
                    new PoolThreadFactory("io"));
        } else if (i == -2) {
            return new TaskExecutor(0, 128, 60L, TimeUnit.SECONDS,
                    new TaskQueue2(0), new PoolThreadFactory("cached"));
        } else if (i != -1) {
            // Other values give a fixed pool of i threads; ThreadPoolExecutor rejects 0 or a
            // negative size with IllegalArgumentException.
            return new TaskExecutor(i, i, 0L, TimeUnit.MILLISECONDS,
                    new TaskQueue2(),
                    new PoolThreadFactory(androidx.camera.camera2.internal.TextHelpers.wrap(i, "fixed(", ")")));
        } else {
            return new TaskExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new TaskQueue2(), new PoolThreadFactory("single"));
        }
    }
}
