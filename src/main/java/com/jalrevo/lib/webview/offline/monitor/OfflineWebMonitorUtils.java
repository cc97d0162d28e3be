/*
 * Static helpers that turn offline-package and page-load measurements into monitoring events.
 * reportFlowParams, reportLoadError and reportLoadFinish each fetch the IEnhWebMonitor from
 * OfflineWebManager and return silently if none is set. Otherwise they put categorical values in a
 * tags map and numbers in a datas map, then pass both to report. Both page-load outcomes share one
 * event name and are told apart by loadResult, "0" for finish and "-1" for error.
 */
package com.jalrevo.lib.webview.offline.monitor;

import android.text.TextUtils;

import com.jalrevo.lib.webview.offline.OfflineWebManager;
import com.jalrevo.lib.webview.offline.flow.FlowReportParams;
import com.jalrevo.lib.webview.offline.monitor.base.IEnhWebMonitor;

import java.util.HashMap;

/**
 * 离线包监控工具
 */
public class OfflineWebMonitorUtils {

    private OfflineWebMonitorUtils(){}

    public static void monitorLoadTime(String url, boolean cacheHit, long loadTime, String loadFail) {
        IEnhWebMonitor webMonitor = OfflineWebManager.getInstance().getMonitor();
        if (webMonitor == null) {
            return;
        }
        HashMap<String, String> tags = new HashMap<>(4);
        tags.put("url", url);
        if (TextUtils.isEmpty(loadFail)) {
            loadFail = "-1";
        }
        tags.put("result", loadFail);
    }

    /**
     * 监控下载安装请求各环节，相关参数
     */
    public static void reportFlowParams(FlowReportParams params) {
        IEnhWebMonitor webMonitor = OfflineWebManager.getInstance().getMonitor();
        if (webMonitor == null) {
            return;
        }
        HashMap<String, Object> tags = new HashMap<>();
        // bisName and the download, unzip and query results go in tags. The query, download and
        // unzip durations and the zip size go in datas, all under offweb_cost_time.
        HashMap<String, Object> datas = new HashMap<>(12);
        tags.put("bisName", params.getBisName());
        tags.put("downloadResult", params.getDownloadResult());
        tags.put("unzipResult", params.getUnzipResult());
        tags.put("queryResult", params.getQueryResult());
        datas.put("queryTime", params.getQueryTime());
        datas.put("downloadTime", params.getDownloadTime());
        datas.put("unzipTime", params.getUnzipTime());
        datas.put("zipSize", params.getZipSize());
        webMonitor.report("offweb_cost_time", tags, datas);
    }

    /**
     * 接口回调到监控页面加载加载失败
     */
    public static void reportLoadError(String url, long startTime, String errMsg, int errCode) {
        IEnhWebMonitor webMonitor = OfflineWebManager.getInstance().getMonitor();
        if (webMonitor == null) {
            return;
        }
        HashMap<String, Object> tags = new HashMap<>();
        HashMap<String, Object> datas = new HashMap<>(8);
        tags.put("url", url);
        tags.put("loadResult", "-1");
        // The numeric code is turned into a string so it can sit in tags next to the message.
        tags.put("errCode", errCode + "");
        tags.put("errMsg", errMsg);
        //loadTime是 时间差 单位ms
        datas.put("loadTime", System.currentTimeMillis() - startTime);
        webMonitor.report("webview_load_time", tags, datas);
    }

    /**
     * 接口回调到监控页面加载完成，计算loadTime页面加载耗时返回给监控
     */
    public static void reportLoadFinish(String url, String cacheHitRate, long startTime) {
        IEnhWebMonitor webMonitor = OfflineWebManager.getInstance().getMonitor();
        if (webMonitor == null) {
            return;
        }
        HashMap<String, Object> tags = new HashMap<>();
        HashMap<String, Object> datas = new HashMap<>(7);
        tags.put("url", url);
        tags.put("loadResult", "0");
        // OfflineWebPageStatus passes its bucket label here, such as 2(20-40)), rather than a raw
        // percentage.
        tags.put("cacheHitRate", cacheHitRate);
        //loadTime是 时间差 单位ms
        datas.put("loadTime", System.currentTimeMillis() - startTime);
        webMonitor.report("webview_load_time", tags, datas);
    }
}
