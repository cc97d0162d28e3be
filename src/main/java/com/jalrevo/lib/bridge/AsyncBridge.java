package com.jalrevo.lib.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handles the request off the calling thread; the answer goes back through asyncCallback.
 */
public abstract class AsyncBridge<T> extends BaseBridge<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public IBridgeCallback getAsyncCallback() {
        return getCallback();
    }

    @Override
    protected void dispatch(final T param, final IBridgeCallback callback) {
        EXECUTOR.execute(() -> handleSafely(param, callback));
    }
}
