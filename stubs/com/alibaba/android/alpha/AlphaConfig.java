// Stand-in for the configuration of Alibaba's "alpha" start-up task framework, which no registry serves.
// It holds the executor that runs the tasks that are not bound to the UI thread.
package com.alibaba.android.alpha;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AlphaConfig {

    private static volatile ExecutorService executorService;

    private AlphaConfig() {
    }

    public static void setExecutorService(ExecutorService service) {
        executorService = service;
    }

    static ExecutorService getExecutorService() {
        ExecutorService service = executorService;
        if (service == null) {
            synchronized (AlphaConfig.class) {
                if (executorService == null) {
                    int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
                    executorService = Executors.newFixedThreadPool(threads);
                }
                service = executorService;
            }
        }
        return service;
    }
}
