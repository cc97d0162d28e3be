package com.jalrevo.lib.webview.offline.monitor.base;

import android.net.Uri;

/**
 * 离线包监控请求信息适配抽象类
 */
public abstract class IEnhWebResourceRequestAdapter {

    /**
     * 返回 WebResourceRequest.getUrl()的值
     */
    public abstract Uri getUrl();
}
