/*
 * Holds the library-wide settings (application context, user and GA ids, server address, HTTP
 * client, executor and upload interval) on the instance returned by get(), and exposes them
 * through static getters. A caller fills a Configuration and passes it to init, which copies each
 * value onto that instance and then sends install information once. The track, trackCommonEvent,
 * uploadAppData and upload methods are thin static forwards to AnalysisEventUtils. init must
 * therefore run first, or the getters those helpers depend on return null.
 */
package com.galviza.analysis;

import app.analytics.AnalyticsHolder;

import android.app.Application;
import android.content.Context;

import com.galviza.analysis.data.network.AnalysisBaseObserver;
import com.galviza.analysis.utils.AnalysisEventUtils;

import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

public class AnalysisManager {

    public static final int AD_TYPE = 0;
    public static final int POST_PAY_TYPE = 1;
    /**
     * 1:测试环境，2:UAT环境，3:生产环境
     */
    public static int ENV_TYPE_TEST = 1;
    public static int ENV_TYPE_UAT = 2;
    public static int ENV_TYPE_RELEASE = 3;

    private String mGaId;
    private String mUserId;
    private String mBaseUrl;
    private String mCountryCode;

    /**
     * Defaults to 15 * 1000 = 15000. It changes only when init receives a positive value from
     * Configuration.
     */
    private long mUploadEventDuration = 15 * 1000;
    private Application mAnaApp;
    private OkHttpClient mOkHttpClient;
    private ExecutorService executor;

    /**
     * Every static getter reads through here, so all callers see the values that init stored on
     * the instance held in AnalyticsHolder.analyticsManager.
     */
    public static AnalysisManager get() {
        return AnalyticsHolder.analyticsManager;
    }

    public static String getBaseUrl() {
        return get().mBaseUrl;
    }

    /**
     * Returns the Application given to init, typed as Context. It is null before init.
     */
    public static Context getContext() {
        return get().mAnaApp;
    }

    public static String getCountryCode() {
        return get().mCountryCode;
    }

    public static ExecutorService getExecutor() {
        return get().executor;
    }

    public static String getGaId() {
        return get().mGaId;
    }

    public static OkHttpClient getOkHttpClient() {
        return get().mOkHttpClient;
    }

    public static String getUserId() {
        return get().mUserId;
    }

    /**
     * config must not be null. Calling init again overwrites every field, except that a
     * non-positive interval leaves the current one in place.
     */
    public static void init(Application application, Configuration config) {
        AnalysisManager analysisManager = get();
        analysisManager.mAnaApp = application;
        analysisManager.mCountryCode = config.mCountryCode;
        analysisManager.mUserId = config.mUserId;
        analysisManager.mGaId = config.mGaId;
        analysisManager.mBaseUrl = config.baseUrl;
        analysisManager.mOkHttpClient = config.mOkHttpClient;
        // A zero or negative interval is ignored. For example, setUploadEventDuration(0) leaves
        // 15000, or whatever an earlier init set, unchanged.
        if (config.mUploadEventDuration > 0) {
            analysisManager.mUploadEventDuration = config.mUploadEventDuration;
        }
        // The install-info call that follows runs only after all fields are assigned. It reads the
        // context through getContext(), which depends on mAnaApp having been set above.
        analysisManager.executor = config.executor;

        //sdk上传appInfo
        AnalysisEventUtils.sendInstallInfo(getContext(), config.appId, config.merchantId, config.privateKey);
    }

    /**
     * Forwards every argument unchanged and fixes count at 1.
     */
    public static void track(String appId, String merchantId,
                             String key,
                             String adId,
                             long adShowTime,
                             String adSlotId,
                             String eventType,
                             String eventSubType,
                             String pointWindowX,
                             String pointWindowY, String behaviorId, String relatedId) {
        track(appId, merchantId,
                key, adId,
                adShowTime, adSlotId,
                eventType, eventSubType,
                pointWindowX, pointWindowY, behaviorId, relatedId, 1);
    }

    /**
     * No argument is checked here; null or empty strings reach AnalysisEventUtils.track exactly as
     * given.
     */
    public static void track(String appId, String merchantId, String key,
                             String adId, long adShowTime,
                             String adSlotId, String eventType, String eventSubType,
                             String pointWindowX, String pointWindowY, String behaviorId,
                             String relatedId,
                             int count) {
        AnalysisEventUtils.track(appId, merchantId, key,
                adId, adShowTime, adSlotId, eventType, eventSubType,
                pointWindowX, pointWindowY, behaviorId, relatedId, count);
    }

    public static void trackCommonEvent(String appId, String merchantId, String key, String behaviorId, String eventType,
                                        String clickElementId, String clickElementName, String clickScreenName, long clickScreenDate,
                                        String screenName, String preScreenName, long screenDate) {
        AnalysisEventUtils.trackCommonEvent(appId, merchantId, key, behaviorId, eventType,
                clickElementId, clickElementName, clickScreenName, clickScreenDate,
                screenName, preScreenName, screenDate);
    }


    /**
     * Passes the caller's observer to AnalysisEventUtils.uploadAppData. Any handling of the result
     * happens there, not in this class.
     */
    public static void uploadAppData(String data, String merchantId, String key, AnalysisBaseObserver callback) {
        AnalysisEventUtils.uploadAppData(data, merchantId, key, callback);

    }

    /**
     * 上传
     *
     * @param merchantId 商户号
     * @param key        key
     */
    public static void uploadEvents(String merchantId, String key) {
        // Passes 0 as the third argument, while uploadEventsNew passes 1; that value is the only
        // difference between the two methods.
        AnalysisEventUtils.uploadAnalysisEvent(merchantId, key, 0);
    }

    public static void uploadEventsNew(String merchantId, String key) {
        AnalysisEventUtils.uploadAnalysisEvent(merchantId, key, 1);
    }

    /**
     * Unlike the static getters, this is an instance method, so it is called as
     * AnalysisManager.get().getUploadEventDuration().
     */
    public long getUploadEventDuration() {
        return mUploadEventDuration;
    }

    /**
     * Changes the country code after init without a new Configuration. Later calls to
     * getCountryCode() return the new value.
     */
    public void setCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }


    /**
     * Mutable holder filled by setters; init reads its private fields directly. Unset strings stay
     * null, and an unset interval stays 0, which init ignores.
     */
    public static class Configuration {
        private String mCountryCode;
        private String mGaId;
        private String mUserId;
        private String baseUrl;
        private String merchantId;
        private String appId;
        private String privateKey;

        private long mUploadEventDuration;
        private OkHttpClient mOkHttpClient;
        private ExecutorService executor;

        public void setCountryCode(String countryCode) {
            this.mCountryCode = countryCode;
        }

        public void setExecutor(ExecutorService executor) {
            this.executor = executor;
        }

        public void setGaId(String gaId) {
            this.mGaId = gaId;
        }

        public void setOkHttpClient(OkHttpClient okHttpClient) {
            this.mOkHttpClient = okHttpClient;
        }

        /**
         * 必须调用
         *
         * @param appId      appId
         * @param merchantId merchantId
         * @param privateKey privateKey
         * @param env        ENV_TYPE_TEST测试 ENV_TYPE_UAT灰度 ENV_TYPE_RELEASE生产
         */
        public void setSdkInfo(String appId, String merchantId, String privateKey, int env) {
            // This is the only place that sets appId, merchantId, privateKey and baseUrl. Without
            // it, init sends install info with nulls and getBaseUrl() returns null.
            this.merchantId = merchantId;
            this.privateKey = privateKey;
            this.appId = appId;
            // env is compared with the static ENV_TYPE fields. Any other value, such as 0 or 4,
            // falls through to the final else and selects the release URL.
            if (env == ENV_TYPE_RELEASE) {
                baseUrl = BuildConfig.analyReleaseUrl;
            } else if (env == ENV_TYPE_UAT) {
                baseUrl = BuildConfig.analyUatUrl;
            } else if (env == ENV_TYPE_TEST) {
                baseUrl = BuildConfig.analyTestUrl;
            } else {
                baseUrl = BuildConfig.analyReleaseUrl;
            }
        }

        public void setUploadEventDuration(long uploadEventDuration) {
            this.mUploadEventDuration = uploadEventDuration;
        }

        public void setUserId(String userId) {
            this.mUserId = userId;
        }
    }

}
