// Stand-in for the thread helper of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// runOnIOThread runs work on a shared background pool.
package com.alipay.zoloz.zface.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Tools {

    private static final ExecutorService IO = Executors.newCachedThreadPool();

    private Tools() {
    }

    public static void runOnIOThread(Runnable runnable) {
        IO.execute(runnable);
    }
}
