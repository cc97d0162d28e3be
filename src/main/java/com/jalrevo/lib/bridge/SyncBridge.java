package com.jalrevo.lib.bridge;

/**
 * Handles the request on the calling thread.
 */
public abstract class SyncBridge<T> extends BaseBridge<T> {

    @Override
    protected void dispatch(T param, IBridgeCallback callback) {
        handleSafely(param, callback);
    }
}
