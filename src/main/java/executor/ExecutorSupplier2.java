package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

/**
 * Hands out one fixed pool of {@code threadCount} threads, created on the first request and the
 * same pool afterwards.
 */
public final class ExecutorSupplier2 implements Supplier<ExecutorService> {
    public final int threadCount;
    private ExecutorService executor;

    public ExecutorSupplier2(int threadCount) {
        this.threadCount = threadCount;
    }

    @Override
    public synchronized ExecutorService get() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(threadCount);
        }
        return executor;
    }
}
