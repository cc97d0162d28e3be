package com.jalrevo.lib.webview.offline.monitor.base;

/**
 * 离线包监控返回信息适配抽象类
 */
public abstract class IEnhWebResourceErrorAdapter {

    /**
     * 返回 WebResourceError.getErrorCode()的值
     */
    public abstract int getErrorCode();

    /**
     * 返回 WebResourceError.getDescription()的值
     */
    public abstract String getDescription();
}
