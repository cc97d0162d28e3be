package app.util;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Work queue of a TaskExecutor. While the queue holds at least capacity tasks and the pool can
 * still grow, offer refuses the task, so the pool starts a new thread for it instead; capacity 0
 * therefore always prefers a new thread, and the default capacity queues tasks once the core
 * threads are busy.
 */
public final class TaskQueue2 extends LinkedBlockingQueue<Runnable> {

    /** The pool that takes from this queue; set by TaskExecutor's constructor. */
    public volatile TaskExecutor executor;

    public final int capacity;

    public TaskQueue2() {
        super();
        this.capacity = Integer.MAX_VALUE;
    }

    public TaskQueue2(int capacity) {
        super();
        this.capacity = capacity;
    }

    @Override
    public boolean offer(Runnable runnable) {
        TaskExecutor pool = this.executor;
        if (this.capacity <= size() && pool != null && pool.getPoolSize() < pool.getMaximumPoolSize()) {
            return false;
        }
        return super.offer(runnable);
    }

    /** Queues a task the pool rejected, whatever the capacity. */
    public boolean offerTask(Runnable runnable) {
        return super.offer(runnable);
    }
}
