package app.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The inherited AtomicLong numbers this factory's threads, starting at 0.
 */
public final class PoolThreadFactory extends AtomicLong implements ThreadFactory {

    public static final AtomicInteger poolCount = new AtomicInteger(1);
    public final String namePrefix;
    public final int priority;

    public PoolThreadFactory(String str) {
        // poolCount is shared by every factory, so the first "cpu" factory names threads
        // "cpu-pool-1-thread-0", "cpu-pool-1-thread-1", and so on.
        this.namePrefix = new StringBuilder(str).append("-pool-").append(poolCount.getAndIncrement()).append("-thread-").toString();
        this.priority = Thread.NORM_PRIORITY;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new PriorityThread(runnable, this.namePrefix + getAndIncrement(), 0);
        thread.setDaemon(false);
        // An uncaught throwable is only printed.
        thread.setUncaughtExceptionHandler((t, e) -> System.out.println(e));
        thread.setPriority(this.priority);
        return thread;
    }
}
