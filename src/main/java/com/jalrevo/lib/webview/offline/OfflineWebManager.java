package com.jalrevo.lib.webview.offline;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.jalrevo.lib.webview.offline.download.IDownLoader;
import com.jalrevo.lib.webview.offline.flow.FlowReportParams;
import com.jalrevo.lib.webview.offline.log.Logger;
import com.jalrevo.lib.webview.offline.log.OfflineWebLog;
import com.jalrevo.lib.webview.offline.monitor.OfflineWebMonitorUtils;
import com.jalrevo.lib.webview.offline.monitor.base.IEnhWebMonitor;
import com.jalrevo.lib.webview.offline.net.DefaultPreloadRequest;
import com.jalrevo.lib.webview.offline.net.IOfflineRequest;
import com.jalrevo.lib.webview.offline.net.IPreloadRequest;
import com.jalrevo.lib.webview.offline.net.OfflinePackageInfo;
import com.jalrevo.lib.webview.offline.net.RequestCallback;
import com.jalrevo.lib.webview.offline.utils.OfflinePackageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the offline packages of H5 pages up to date: on init it asks the preload server which
 * pages have packages, asks the request server for their current versions, and downloads and
 * unpacks each changed one into res/&lt;page&gt;/cur. The preferences hold each page's on/off
 * switch (by page name, default on) and its installed version.
 */
public final class OfflineWebManager {
    private static final String TAG = "OfflineWebManager";
    private static final String PREFS_NAME = "offline_web_switch";
    private static final String VERSION_KEY_SUFFIX = "#version";

    private static volatile OfflineWebManager instance;

    private volatile boolean init;
    private Context context;
    private SharedPreferences sharedPreferences;
    private OfflineConfig offlineConfig;
    private ExecutorService executor;
    private IEnhWebMonitor monitor;
    private Logger logger;
    private IDownLoader downloader;
    private IOfflineRequest requestServer;
    private IPreloadRequest preloadServer;
    private boolean debug;

    private OfflineWebManager() {
    }

    public static OfflineWebManager getInstance() {
        if (instance == null) {
            synchronized (OfflineWebManager.class) {
                if (instance == null) {
                    instance = new OfflineWebManager();
                }
            }
        }
        return instance;
    }

    /**
     * Takes the params once; later calls are ignored. With the config switched off nothing is
     * fetched, but the switches and installed packages stay readable.
     */
    public synchronized void init(Context context, OfflineParams params) {
        if (init) {
            return;
        }
        this.context = context.getApplicationContext();
        this.sharedPreferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.offlineConfig = params.getConfig() != null ? params.getConfig() : new OfflineConfig.Builder(false).build();
        this.executor = params.getExecutorServiceProvider() != null
                ? params.getExecutorServiceProvider().invoke()
                : Executors.newCachedThreadPool();
        this.monitor = params.getMonitor();
        this.logger = params.getLogger();
        this.downloader = params.getDownloader();
        this.requestServer = params.getRequestServer();
        this.preloadServer = params.getPreloadServer();
        this.debug = params.isDebug();
        this.init = true;
        if (offlineConfig.getEnable()) {
            executor.execute(this::requestPreloadList);
        }
    }

    public boolean isInit() {
        return init;
    }

    public boolean isDebug() {
        return debug;
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public OfflineConfig getOfflineConfig() {
        return offlineConfig;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public IEnhWebMonitor getMonitor() {
        return monitor;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Turns the offline package of one page on or off.
     */
    public void setEnable(String bisName, boolean enable) {
        if (sharedPreferences != null && !TextUtils.isEmpty(bisName)) {
            sharedPreferences.edit().putBoolean(bisName, enable).apply();
        }
    }

    /**
     * Asks the preload server again for the pages to keep offline (and updates their packages);
     * nothing before init or while the config is switched off.
     */
    public void checkWebConfig() {
        if (init && offlineConfig.getEnable()) {
            executor.execute(this::requestPreloadList);
        }
    }

    public String getInstalledVersion(String bisName) {
        return sharedPreferences == null ? null : sharedPreferences.getString(bisName + VERSION_KEY_SUFFIX, null);
    }

    private void requestPreloadList() {
        if (preloadServer == null) {
            OfflineWebLog.i(TAG, "no preload server, offline packages are not updated");
            return;
        }
        preloadServer.requestPreloadList(new RequestCallback<DefaultPreloadRequest.WebConfig>() {
            @Override
            public void onSuccess(DefaultPreloadRequest.WebConfig data) {
                List<String> pages = data.getPreloadList() == null ? new ArrayList<>() : new ArrayList<>(data.getPreloadList());
                offlineConfig.setPreDownloadList(pages);
                offlineConfig.setWhiteList(data.getWhiteList() == null ? null : new ArrayList<>(data.getWhiteList()));
                requestPackages(pages);
            }

            @Override
            public void onFail(Throwable e) {
                OfflineWebLog.e(TAG, e);
            }
        });
    }

    private void requestPackages(List<String> pages) {
        if (pages.isEmpty() || requestServer == null) {
            return;
        }
        final long start = SystemClock.elapsedRealtime();
        requestServer.requestPackages(pages, new RequestCallback<List<OfflinePackageInfo>>() {
            @Override
            public void onSuccess(List<OfflinePackageInfo> data) {
                long queryTime = SystemClock.elapsedRealtime() - start;
                for (OfflinePackageInfo info : data) {
                    executor.execute(() -> update(info, queryTime));
                }
            }

            @Override
            public void onFail(Throwable e) {
                OfflineWebLog.e(TAG, e);
            }
        });
    }

    /**
     * Downloads and installs one page's package unless that version is already in place.
     */
    private void update(OfflinePackageInfo info, long queryTime) {
        String bisName = info.getBisName();
        String version = info.getVersion();
        if (TextUtils.isEmpty(bisName) || TextUtils.isEmpty(info.getUrl()) || downloader == null) {
            return;
        }
        File cur = OfflinePackageUtil.getCurDir(bisName);
        if (version != null && version.equals(getInstalledVersion(bisName)) && cur != null && cur.isDirectory()) {
            return;
        }
        String zipDir = OfflinePackageUtil.getZipDir(bisName);
        if (zipDir == null) {
            return;
        }
        FlowReportParams flow = new FlowReportParams(bisName);
        flow.setQueryResult("success");
        flow.setQueryTime(queryTime);
        long downloadStart = SystemClock.elapsedRealtime();
        downloader.download(info.getUrl(), zipDir, bisName + ".zip", new IDownLoader.DownloadCallback() {
            @Override
            public void success(File file, boolean fromCache) {
                flow.setDownloadTime(SystemClock.elapsedRealtime() - downloadStart);
                if (file == null || !file.isFile()) {
                    flow.setDownloadResult("fail");
                    OfflineWebMonitorUtils.reportFlowParams(flow);
                    return;
                }
                flow.setZipSize(file.length());
                if (!TextUtils.isEmpty(info.getMd5()) && !info.getMd5().equalsIgnoreCase(OfflinePackageUtil.md5(file))) {
                    flow.setDownloadResult("md5_mismatch");
                    file.delete();
                    OfflineWebMonitorUtils.reportFlowParams(flow);
                    return;
                }
                flow.setDownloadResult("success");
                long unzipStart = SystemClock.elapsedRealtime();
                boolean installed = OfflinePackageUtil.install(file, bisName);
                flow.setUnzipTime(SystemClock.elapsedRealtime() - unzipStart);
                flow.setUnzipResult(installed ? "success" : "fail");
                file.delete();
                if (installed) {
                    sharedPreferences.edit().putString(bisName + VERSION_KEY_SUFFIX, version).apply();
                    OfflineWebLog.i(TAG, "installed " + bisName + " " + version);
                }
                OfflineWebMonitorUtils.reportFlowParams(flow);
            }

            @Override
            public void fail(Throwable e) {
                flow.setDownloadTime(SystemClock.elapsedRealtime() - downloadStart);
                flow.setDownloadResult("fail");
                OfflineWebLog.e(TAG, e);
                OfflineWebMonitorUtils.reportFlowParams(flow);
            }
        });
    }
}
