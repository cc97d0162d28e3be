package com.jalrevo.lib.webview.container.fast;

import java.util.HashMap;
import java.util.Map;

/**
 * A resource answered from a cache layer instead of the network: status, headers and body.
 * cacheMode tells where it came from (0 network, 1 memory, 2 local file).
 */
public class WebResource {
    private int responseCode = 200;
    private String reasonPhrase = "OK";
    private Map<String, String> responseHeaders = new HashMap<>();
    private byte[] originBytes;
    private int cacheMode;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public void setReasonPhrase(String reasonPhrase) {
        this.reasonPhrase = reasonPhrase;
    }

    /**
     * The map itself, so headers put into it later reach the response.
     */
    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders == null ? new HashMap<>() : responseHeaders;
    }

    public byte[] getOriginBytes() {
        return originBytes;
    }

    public void setOriginBytes(byte[] originBytes) {
        this.originBytes = originBytes;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    /**
     * A copy with its own header map, for caches that hand one resource out many times.
     */
    public WebResource copy(int cacheMode) {
        WebResource copy = new WebResource();
        copy.responseCode = responseCode;
        copy.reasonPhrase = reasonPhrase;
        copy.responseHeaders = new HashMap<>(responseHeaders);
        copy.originBytes = originBytes;
        copy.cacheMode = cacheMode;
        return copy;
    }
}
