/*
 * Wraps up to two WebResourceResponse instances as an IEnhWebResourceResponseAdapter, so that
 * monitoring code can read a status code and reason phrase from either source.
 */
package com.jalrevo.lib.webview.offline.monitor.impl;

import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.jalrevo.lib.webview.offline.monitor.base.IEnhWebResourceResponseAdapter;

/**
 *  离线包监控请求状态适配器，将android.webkit.WebResourceResponse封装为IEnhWebResourceResponseAdapter
 */
public final class EnhWebResourceResponseAdapterImpl
        implements IEnhWebResourceResponseAdapter {

    @Nullable
    private WebResourceResponse webkitResponse;
    @Nullable
    private WebResourceResponse smttResponse;

    public EnhWebResourceResponseAdapterImpl(
            @Nullable WebResourceResponse andiord,
            @Nullable WebResourceResponse smtt) {
        this.webkitResponse = andiord;
        this.smttResponse = smtt;
    }

    @Nullable
    @Override
    public String getReasonPhrase() {
        // webkitResponse wins whenever it is non-null, and smttResponse is read only as a
        // fallback. With neither set, the phrase is null and getStatusCode gives -1.
        return webkitResponse != null ? webkitResponse.getReasonPhrase() :
                smttResponse != null ? smttResponse.getReasonPhrase() :
                        null;
    }

    @Override
    public int getStatusCode() {
        return webkitResponse != null ? webkitResponse.getStatusCode() :
                smttResponse != null ? smttResponse.getStatusCode() :
                        -1;
    }
}
