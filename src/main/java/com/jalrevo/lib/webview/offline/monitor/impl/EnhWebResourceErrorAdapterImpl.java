/*
 * Adapts up to two WebResourceError instances to IEnhWebResourceErrorAdapter. Each getter reads
 * the webkit error when it is non-null and falls back to the smtt one otherwise.
 */
package com.jalrevo.lib.webview.offline.monitor.impl;

import android.webkit.WebResourceError;

import com.jalrevo.lib.webview.offline.monitor.base.IEnhWebResourceErrorAdapter;

/**
 * 离线包监控属性信息适配实现，将原生android.webkit.WebResourceError封装一下
 */
public class EnhWebResourceErrorAdapterImpl extends IEnhWebResourceErrorAdapter {

    private WebResourceError webkitError;

    public EnhWebResourceErrorAdapterImpl(WebResourceError android,
                                          WebResourceError smtt) {
        webkitError = android;
        smttError = smtt;
    }
    private WebResourceError smttError;

    @Override
    public String getDescription() {
        // With both errors null, the description is null and getErrorCode returns -1.
        // getDescription converts the CharSequence with toString.
        if (webkitError != null) {
            return webkitError.getDescription().toString();
        } else if (smttError != null) {
            return smttError.getDescription().toString();
        } else {
            return null;
        }
    }

    @Override
    public int getErrorCode() {
        if (webkitError != null) {
            return webkitError.getErrorCode();
        } else if (smttError != null) {
            return smttError.getErrorCode();
        } else {
            return -1;
        }
    }
}
