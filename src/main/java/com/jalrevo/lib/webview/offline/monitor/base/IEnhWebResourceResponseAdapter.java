package com.jalrevo.lib.webview.offline.monitor.base;

/**
 * 离线包监控返回信息适配接口
 */
public interface IEnhWebResourceResponseAdapter {

    /**
     * 返回 WebResourceResponse.getReasonPhrase()的值
     */
    String getReasonPhrase();

    /**
     * 返回 WebResourceResponse.getStatusCode()的值
     */
    int getStatusCode();
}
