/*
 * Receiver for monitoring events, each given as a name plus tag and data maps.
 */
package com.jalrevo.lib.webview.offline.monitor.base;

import java.util.HashMap;

/**
 * 离线包监控上报信息适配接口
 */
public interface IEnhWebMonitor {

    void report(String event, HashMap<String, Object> tags, HashMap<String, Object> datas);

}
