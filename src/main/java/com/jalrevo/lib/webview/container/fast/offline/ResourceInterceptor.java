package com.jalrevo.lib.webview.container.fast.offline;

/**
 * Cache layer that can get ready for a page before its requests arrive.
 */
public interface ResourceInterceptor extends CacheInterceptor {

    /**
     * Called when a loader starts on url; refresh asks the layer to drop what it read before.
     */
    void prepare(String url, boolean refresh);
}
