package app.util;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Work queue of a {@link TaskExecutor}. While the queue holds at least {@code capacity} tasks and
 * the pool can still grow, offer refuses the task so the pool starts a new thread for it instead
 * of queueing it (capacity 0: a new thread first, up to the maximum pool size).
 */
public final class TaskQueue2 extends LinkedBlockingQueue<Runnable> {

    /** The executor using this queue; set by TaskExecutor before any task runs. */
    public volatile TaskExecutor executor;

    private final int capacity;

    public TaskQueue2() {
        this(Integer.MAX_VALUE);
    }

    public TaskQueue2(int capacity) {
        super();
        this.capacity = capacity;
    }

    @Override
    public boolean offer(Runnable runnable) {
        TaskExecutor pool = executor;
        if (capacity <= size() && pool != null && pool.getPoolSize() < pool.getMaximumPoolSize()) {
            return false;
        }
        return super.offer(runnable);
    }

    /**
     * Queues a task the pool rejected, without the grow-first check.
     */
    public boolean offerTask(Runnable runnable) {
        return super.offer(runnable);
    }
}
