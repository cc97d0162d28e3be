/*
 * Tracks one WebView page load at a time and reports its outcome through OfflineWebMonitorUtils.
 * onLoadUrl starts a load for http URLs by recording the URL and start time and clearing the
 * outcome flags, and onCacheHit counts requests and offline-package hits. The onLoadError
 * overloads report failures and mark the load failed. onPageLoadFinish reports completion with a
 * cache-hit bucket and marks the load finished, after which every error and finish callback is
 * ignored until the next onLoadUrl or reset. The hit counters survive onLoadUrl and are cleared
 * only by reset.
 */
package com.jalrevo.lib.webview.offline.monitor.impl;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jalrevo.lib.webview.offline.log.OfflineWebLog;
import com.jalrevo.lib.webview.offline.monitor.OfflineWebMonitorUtils;
import com.jalrevo.lib.webview.offline.monitor.base.IEnhWebResourceErrorAdapter;
import com.jalrevo.lib.webview.offline.monitor.base.IEnhWebResourceRequestAdapter;
import com.jalrevo.lib.webview.offline.monitor.base.IEnhWebResourceResponseAdapter;
import com.jalrevo.lib.webview.offline.monitor.base.IWebPageStatus;
import com.jalrevo.lib.webview.offline.utils.OfflineStringUtils;

/**
 * 离线包页面状态监控实现
 */
public final class OfflineWebPageStatus implements IWebPageStatus {

    private static final String TAG = "OfflineWebPageStatus";
    /**
     * Once mIsLoadFail or mIsLoadSuccess is set, errors from URLs other than the page are no
     * longer reported.
     */
    private boolean mIsLoadFail;
    /**
     * Set only by a successful finish; it makes checkStatus skip every later error and finish
     * callback for this load.
     */
    private boolean mIsLoadFinish;
    private boolean mIsLoadSuccess;
    /**
     * Counts every onCacheHit call. Together with mCacheHit it gives the hit rate.
     */
    private int mRequestCount = 0;
    private int mCacheHit = 0;
    /**
     * Zero until onLoadUrl sees an http URL or reset runs; while it is zero, checkStatus
     * suppresses all reports.
     */
    private long mStartTime;
    /**
     * URL of the current top-level load. Error URLs are compared against it to tell the page
     * itself from its subresources.
     */
    private String mOriginUrl;

    /**
     * True means the callback should be ignored: monitoring is disabled, no load has started, or
     * the load already finished.
     */
    private final boolean checkStatus() {
        return checkMonitorDisable() || mStartTime == 0 || mIsLoadFinish;
    }

    private String getSimpleUrl() {
        try {
            Uri uri = Uri.parse(mOriginUrl);
            return uri.getScheme() + "://" + uri.getHost() + uri.getPath();
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Treats null and empty as equal, so isEquals(null, "") is true; otherwise it is plain string
     * equality.
     */
    private boolean isEquals(String origin, String newUrl) {
        return (TextUtils.isEmpty(newUrl) && TextUtils.isEmpty(origin)) ||
                (!TextUtils.isEmpty(newUrl) && newUrl.equals(origin));
    }

    /**
     * The "http" prefix check also matches https URLs.
     */
    private boolean isHttpUrl(String url) {
        return url.startsWith("http") || url.startsWith("https");
    }

    /**
     * True only until the first failure or success is recorded for the current load.
     */
    private final boolean isLoadErrorMonitor() {
        return !mIsLoadFail && !mIsLoadSuccess;
    }

    private final void loadFailStatus() {
        mIsLoadFail = true;
        mIsLoadSuccess = false;
    }

    private final void loadSuccessStatus() {
        mIsLoadFail = false;
        mIsLoadSuccess = true;
        mIsLoadFinish = true;
    }

    /**
     * Used for errors on URLs other than the page. The report carries mOriginUrl, not the failing
     * resource's URL.
     */
    private final void offlineErrorMonitor(String errMsg, int errCode) {
        if (isLoadErrorMonitor()) {
            OfflineWebMonitorUtils.reportLoadError(mOriginUrl, mStartTime, errMsg, errCode);
        }
    }

    public String getCacheHitRate() {
        return getCacheHitRate(mCacheHit, mRequestCount);
    }

    @Override
    public void onCacheHit(int hit) {
        // Every call counts as a request, and only hit > 0 counts as a hit, so 0 or negative
        // values are misses.
        mRequestCount++;
        if (hit > 0) {
            mCacheHit++;
        }
        OfflineWebLog.d(TAG, "onCacheHit -> hit cache:" + (hit > 0));
    }

    @Override
    public void onLoadError(@Nullable IEnhWebResourceRequestAdapter req, @Nullable IEnhWebResourceErrorAdapter error) {
        if (checkStatus() || req == null || error == null) {
            return;
        }
        OfflineWebLog.d(TAG, "onLoadError -> startTime --" + mStartTime
                + " WebResourceError --> " + error.getErrorCode()
                + "  " + error.getDescription()
                + " url --> " + req.getUrl());
        Uri url = req.getUrl();
        if (url == null) {
            return;
        }
        String errCode = "code = " + error.getErrorCode() + ", " + "desc = " + error.getDescription();
        // An error on the page URL itself is reported each time it passes checkStatus. Errors on
        // other URLs are reported only if no failure or success was recorded yet.
        if (isEquals(mOriginUrl, url.toString())) {
            OfflineWebMonitorUtils.reportLoadError(mOriginUrl, mStartTime, errCode, error.getErrorCode());
        } else {
            offlineErrorMonitor(errCode, error.getErrorCode());
        }
        // This also blocks further subresource reports, but not a later finish: onPageLoadFinish
        // does not check the failure flag.
        loadFailStatus();
    }

    @Override
    public void onLoadUrl(@Nullable String curLoadUrl) {
        if (checkMonitorDisable()) {
            return;
        }
        // Null becomes empty so that startsWith can run. Non-http URLs such as about:blank leave
        // the current load state untouched.
        String url = curLoadUrl == null ? "" : curLoadUrl;

        if (isHttpUrl(url)) {
            mOriginUrl = curLoadUrl;
            mStartTime = System.currentTimeMillis();
            mIsLoadFail = false;
            mIsLoadSuccess = false;
            mIsLoadFinish = false;
        }
    }

    @Override
    public void onPageLoadFinish(@Nullable String url, int progress) {
        // The bucket is computed and logged before the guard, so this also happens for ignored
        // callbacks.
        String cacheHitRate = getCacheHitRate();
        OfflineWebLog.d(TAG, "onPageLoadFinish -> startTime --"
                + mStartTime + "  progress --" + progress
        + "  cacheHitRate -- " + cacheHitRate);
        // Only progress 100 counts as finished.
        if (checkStatus() || progress != 100) {
            return;
        }
        try {
            // A finish for a different URL is not reported, but it still marks the load finished
            // below, which ends monitoring of this load.
            if (isEquals(mOriginUrl, url)) {
                OfflineWebMonitorUtils.reportLoadFinish(mOriginUrl, cacheHitRate, mStartTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadSuccessStatus();
    }

    /**
     * Clears the hit counters, which onLoadUrl keeps. Setting mStartTime to now makes callbacks
     * count even without a prior onLoadUrl; mOriginUrl is left unchanged.
     */
    public void reset() {
        mRequestCount = 0;
        mCacheHit = 0;
        mStartTime = System.currentTimeMillis();
        mIsLoadFail = false;
        mIsLoadSuccess = false;
        mIsLoadFinish = false;
    }

    /**
     * Integer percentage of hits, grouped into five 20-point bands. For example, hit 3 and rc 8
     * give 300 / 8 = 37, which is returned as 2(20-40)). An rc of 0, or hit above rc, yields 0 and
     * bucket 1, and exactly 100 falls into bucket 5.
     */
    public static String getCacheHitRate(int hit, int rc) {
        int cacheHitRate = 0;
        if (rc > 0 && hit > 0 && hit <= rc) {
            cacheHitRate = (hit * 100 / rc);
        }
        OfflineWebLog.d(TAG, "cacheHitRate -> " + cacheHitRate + " " + hit +
                "/" + rc);
        if (cacheHitRate >= 0 && cacheHitRate < 20) {
            return "1(0-20))";
        } else if (cacheHitRate >= 20 && cacheHitRate < 40) {
            return "2(20-40))";
        } else if (cacheHitRate >= 40 && cacheHitRate < 60) {
            return "3(40-60))";
        } else if (cacheHitRate >= 60 && cacheHitRate < 80) {
            return "4(60-80))";
        } else {
            return "5(80-100))";
        }
    }

    /**
     * 监听回调接口回调这个方法进行页面加载失败上报
     */
    @Override
    public void onLoadError(@Nullable IEnhWebResourceRequestAdapter request,
                            @Nullable IEnhWebResourceResponseAdapter response) {
        if (checkStatus() || request == null || response == null) {
            return;
        }
        OfflineWebLog.d(TAG, "onLoadError -> startTime --" + mStartTime
                + " WebResourceResponse --> " + response.getStatusCode()
                + "  " + response.getReasonPhrase()
                + " url --> " + request.getUrl());
        Uri url = request.getUrl();
        if (url == null) {
            return;
        }

        // The status code and reason phrase go into the message text, and the status code is also
        // passed as the numeric code.
        String errCode = "code = " + response.getStatusCode() + ", " + "desc = " + response.getReasonPhrase();
        if (isEquals(mOriginUrl, url.toString())) {
            OfflineWebMonitorUtils.reportLoadError(mOriginUrl, mStartTime, errCode, response.getStatusCode());
        } else {
            offlineErrorMonitor(errCode, response.getStatusCode());
        }
        loadFailStatus();
    }

    @Override
    public void onLoadError(@Nullable String url, @Nullable String errDesc) {
        // Unlike the request overloads, this one needs a non-empty URL and description, and it
        // reports a code of -1 because none is available.
        if (checkStatus() || TextUtils.isEmpty(url) || TextUtils.isEmpty(errDesc)) {
            return;
        }
        OfflineWebLog.d(TAG, "onLoadError -> startTime --" + mStartTime
                + " error --> " + errDesc
                + " url --> " + url);
        try {
            // Trimmed before comparing, so surrounding whitespace does not stop a match with
            // mOriginUrl. A parsing exception is logged, and the load is still marked failed after
            // the catch.
            Uri uri = Uri.parse(url.trim());
            if (uri == null) {
                return;
            }
            if (isEquals(mOriginUrl, uri.toString())) {
                OfflineWebMonitorUtils.reportLoadError(mOriginUrl, mStartTime, errDesc, -1);
            } else {
                offlineErrorMonitor(errDesc, -1);
            }
        } catch (Exception e) {
            OfflineWebLog.e(TAG, OfflineStringUtils.getErrorString(e));
        }
        loadFailStatus();
    }

    /**
     * Always false here, so this check never disables monitoring.
     */
    private final boolean checkMonitorDisable() {
        return false;
    }
}
