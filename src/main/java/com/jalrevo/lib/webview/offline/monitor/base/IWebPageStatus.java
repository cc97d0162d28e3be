package com.jalrevo.lib.webview.offline.monitor.base;

import androidx.annotation.Nullable;

/**
 * 页面状态监控接口
 */
public interface IWebPageStatus {

    /**
     * 回调是否命中离线包
     * @param hit 是否命中离线包
     */
    void onCacheHit(int hit);

    /**
     * 回调页面不可访问
     */
    void onLoadError(@Nullable IEnhWebResourceRequestAdapter webResourceRequest,
                     @Nullable IEnhWebResourceErrorAdapter webResourceError);

    /**
     * 回调页面不可访问
     */
    void onLoadError(@Nullable IEnhWebResourceRequestAdapter webResourceRequest,
                     @Nullable IEnhWebResourceResponseAdapter webResourceResponse);

    /**
     * 回调页面不可访问
     */
    void onLoadError(@Nullable String url, @Nullable String errDesc);

    /**
     * 回调开始访问哪个URL
     */
    void onLoadUrl(@Nullable String url);

    /**
     * 回调页面加载完成情况
     */
    void onPageLoadFinish(@Nullable String url, int progress);

}
