package com.jalrevo.lib.webview.container.fast.offline;

import java.util.Map;

/**
 * One resource request of a page, as the cache chain sees it.
 */
public class CacheRequest {
    public String url;
    public String method;
    public String mime;
    public Boolean isForFrame;
    public Boolean isRedirect;
    public String userAgent;
    public int webViewCacheMode;
    public Map<String, String> headers;
    /** True to skip the cache layers and go to the network. */
    public boolean forceMode;

    public boolean isForFrame() {
        return Boolean.TRUE.equals(isForFrame);
    }
}
