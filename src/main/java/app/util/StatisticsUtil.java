/*
 * Process-wide analytics hub. The many track helpers each build a parameter map and funnel it into
 * sendEvent, which wraps the event in a TaskRunnable for an executor from ThreadUtils. Around
 * that, the class keeps shared session state: a static device id and a session id that rolls after
 * two idle minutes. It also builds the GrowingIO Autotracker lazily on the main thread, and pushes
 * the logged-in member id to Firebase, Crashlytics, AppsFlyer and GrowingIO. Helpers turn
 * parameter maps into Bundles or String maps, and an event filter stored as JSON in preferences is
 * applied on request.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.growingio.android.sdk.autotrack.GrowingAppModule;
import com.growingio.android.sdk.track.log.ILogger;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.StatisticEventFilter;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;
import com.galviza.jalrevo.core.util.statistic.ViewEvent;
import com.galviza.jalrevo.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.galviza.jalrevo.util.PhoneUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import logging.Logger2;
import app.common.prefs.AppUtils2;
import app.resources9.ResourceIds;
import app.update.LocationManager2;
import app.camera.TaskRunnable;
import com.growingio.android.sdk.CoreConfiguration;
import com.growingio.android.sdk.TrackerContext;
import com.growingio.android.sdk.autotrack.AutotrackConfig;
import com.growingio.android.sdk.autotrack.Autotracker;
import com.growingio.android.sdk.track.log.Logger;
import com.growingio.android.sdk.track.providers.ConfigurationProvider;

/**
 * Single process-wide analytics entry point that feeds Firebase, the GrowingIO Autotracker and
 * AppsFlyer. Use getInstance, which always builds from the application context.
 */
public class StatisticsUtil {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile StatisticsUtil instance;
    public final Context appContext;
    public String sessionId;
    /**
     * Static and filled lazily from PhoneUtils.getUniqueId, so every instance shares one device id
     * once it has been read.
     */
    public static String deviceId;
    /**
     * Time in ms of the latest addCommonParams call; the session id rolls when this is more than
     * 120 s old.
     */
    public long sessionTime;
    public FirebaseAnalytics firebaseAnalytics;
    public final String versionName;
    public final String channel;
    /**
     * Parsed lazily by checkEventByFilter; stays null until a non-empty filter preference has been
     * read and parsed.
     */
    public StatisticEventFilter eventFilter;
    /**
     * Set once the filter preference is found empty; after that, checkEventByFilter never reads
     * the preference again for this instance.
     */
    public boolean filterDisabled = false;
    /**
     * Tracker cached by initGrowingIO; stays null until a main-thread call has built or found one.
     */
    public Autotracker growingTracker;

    public static StatisticsUtil getInstance() {
        if (instance == null) {
            synchronized (StatisticsUtil.class) {
                if (instance == null) {
                    // The first caller pays for construction, which also queues GrowingIO setup on
                    // the main thread.
                    instance = new StatisticsUtil(BaseApplication.getContext());
                }
            }
        }
        return instance;
    }

    public StatisticsUtil(Context context) {
        // Initialize appContext
        appContext = context.getApplicationContext();
        try {
            // A failure here leaves firebaseAnalytics null, which makes the Firebase steps below
            // and in updateFirebaseUser skip.
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        } catch (Exception ignore) {
        }
        // Ensure initialization runs on main thread
        ThreadUtils.runOnMain(() -> initGrowingIO(context));

        // Cache appInfo
        versionName = BaseApplication.get().getVersionName();
        channel = BaseApplication.getChannel();

        // These run once at construction. updateFirebaseUser clears the user id when nobody is
        // logged in, so the user id is only set later through updateUserId.
        if (firebaseAnalytics != null) {
            updateFirebaseUser();
            firebaseAnalytics.setUserProperty("currencyCode", BaseApplication.getCurrency());
            firebaseAnalytics.setUserProperty("channel", BaseApplication.getChannel());
        }
    }


    /**
     * Adds the shared fields every event carries. With versionName 1.2, app_info reads PayApp_1.2_
     * followed by the currency code, and device_info has the form id/model/-1.
     */
    public final void addCommonParams(Map<String, String> map) {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = PhoneUtils.getUniqueId();
        }
        map.put("app_info", "PayApp_" + versionName + "_" + BaseApplication.getCurrency());
        map.put("device_info", deviceId + "/" + DeviceUtils.getModel() + "/-1");
        map.put("channel", channel);
        map.put("event_time", String.valueOf(System.currentTimeMillis()));
        //session validate time : 2 minutes
        if (TextUtils.isEmpty(sessionId) || sessionTime + 1 * 120L * 1000L < System.currentTimeMillis()) {
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = PhoneUtils.getUniqueId();
            }
            // The new id is the MD5 hex of the device id, the current member id and the current
            // time, so two sessions on one device get different ids.
            sessionId = EncryptUtils.encryptMD5ToString(deviceId + BaseApplication.getInstance().getUser().getMemberId() + System.currentTimeMillis());
        }
        sessionTime = System.currentTimeMillis();
        map.put("session_id", sessionId);
    }

    public final void trackCustomEvent(String event, HashMap<String, String> attributes) {
        try {
            // Off the main thread this returns null until a main-thread call has built the
            // tracker, so such events are dropped. Failures inside are printed rather than thrown.
            Autotracker growingIO = initGrowingIO(appContext);

            if (growingIO == null || !TrackerContext.initializedSuccessfully()) {
                return;
            }

            if (TextUtils.isEmpty(event)) {
                Logger.w("GrowingIO Track SDK", "trackCustomEvent: eventName is NULL");
                return;
            }

            // The caller's attributes are copied into a fresh map before being handed to the
            // tracker.
            HashMap<String, String> eventParams = new HashMap<>(attributes);

            growingIO.trackCustomEvent(event, eventParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds or finds the GrowingIO tracker once and caches it. Only the main thread can build it;
     * on any other thread the method returns the cache, which is still null before the first
     * main-thread run.
     */
    public final Autotracker initGrowingIO(Context context) {
        // 首先检查是否需要初始化
        if (growingTracker != null) {
            return growingTracker;
        }
        if (context == null) {
            return null;
        }
        // 检查是否在主线程，如果在主线程中且未初始化，则进行初始化
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e("StatisticsUtil", "initGrowingIO");
            String accountId = context.getString(ResourceIds.growingio_account_id);
            String urlScheme = context.getString(ResourceIds.growingio_url_scheme);
            HashMap hashMap = new HashMap<>();
            CoreConfiguration targetAppInfo = new CoreConfiguration(accountId, urlScheme);

            hashMap.put(AutotrackConfig.class, new AutotrackConfig());

            String hostUrl = "https://accept.analytics.example";
            if (!TextUtils.isEmpty(hostUrl)) {
                targetAppInfo.setDataCollectionServerHost(hostUrl);
            }

            String datasourceId = context.getString(ResourceIds.growingio_datasource_id);

            targetAppInfo.setChannel(BaseApplication.getChannel());
            targetAppInfo.setDataUploadInterval(10);
            targetAppInfo.setCellularDataLimit(5);

            // Adds these flag bits to the ignore-field mask the configuration already holds,
            // leaving its existing bits set.
            targetAppInfo.setIgnoreField(targetAppInfo.getIgnoreField() | 0xffd);

            Application application = BaseApplication.getApplication();
            // If another component has already registered a shared tracker, its configuration is
            // kept and only the login data below is applied.
            if (app.device.CommonUtils.Companion.getAutotracker() != null) {
                Logger.w("GrowingAutotracker", "CdpAutotracker is running");
            } else {
                new GrowingAppModule();
                if (TextUtils.isEmpty(datasourceId)) {
                    // An empty datasource id resource stops setup with IllegalStateException
                    // before any configuration is stored, and the exception propagates out of this
                    // method.
                    throw new IllegalStateException("DataSourceId is NULL");
                }
                Logger.w("ConfigurationProvider",
                        "Warning!! GrowingSDK already has the config, please don't initialized again!");
                // Config is stored globally before the tracker is created and before
                // ConfigurationProvider.get() below; keep that order.
                ConfigurationProvider.initWithConfig(targetAppInfo, hashMap);

                // 初始化追踪器
                app.device.CommonUtils.Companion.setAutotracker(new Autotracker(application));
                Logger.i("GrowingAutotracker",
                        "!!! Thank you very much for using GrowingIO. We will do our best to provide you with the best service. !!!");
                Logger.i("GrowingAutotracker", "!!! GrowingIO Tracker version: 3.3.4 !!!");
                ConfigurationProvider.get();
                Logger.d("GrowingAutotracker", "GrowingSDK display config info only in debug environment.");
            }

            // This local holds getUserId() and shadows the static deviceId field. It is pushed
            // only once the tracker reports it is initialised.
            Autotracker autotracker = app.device.CommonUtils.Companion.getAllAutotracker();
            String deviceId = LocationManager2.getInstance().getUserId();
            if (TrackerContext.initializedSuccessfully()) {
                autotracker.setLoginUserId(deviceId);
            }

            // These attributes are applied whether or not the tracker reports a successful init,
            // unlike the login user id above.
            HashMap<String, String> attr = new HashMap<>();
            attr.put("jalrevo_device_id", PhoneUtils.getUniqueId());
            attr.put("google_adId", LocationManager2.getInstance().getGoogleAdId());
            app.device.CommonUtils.Companion.getAllAutotracker().setLoginUserAttributes(attr);
            // Caching happens last, so a throw anywhere above leaves growingTracker null and the
            // next main-thread call tries again.
            growingTracker = app.device.CommonUtils.Companion.getAllAutotracker();
        }
        return growingTracker;
    }

    /**
     * The action wins when present; with an empty or null action, the intent_name extra is used
     * instead. Missing extras become null values in the map, because getStringExtra returns null
     * for them.
     */
    public static HashMap<String, String> buildPushParams(Intent intent) {
        HashMap<String, String> params = new HashMap<>();
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            params.put("intent_name", intent.getStringExtra("intent_name"));
        } else {
            params.put("intent_name", action);
        }
        params.put("element_push_msg_type", intent.getStringExtra("extra_msg_type"));
        params.put("element_push_batch_no", intent.getStringExtra("extra_push_batch_no"));
        params.put("element_extra_id", intent.getStringExtra("extra_push_msg_id"));
        return params;
    }

    /**
     * Logs a deep-link open as track_deep_link, with the full URI under data plus an allowlist of
     * query keys. For a link whose query is pp_src=a&foo=b&af_dp=c, the map gets data, pp_src=a
     * and af_dp=c, and foo is dropped.
     */
    public static void handleDeepLink(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }
        try {
            Uri data = intent.getData();
            if (null != data) {
                // getQueryParameterNames throws for a non-hierarchical URI. That exception and any
                // other is swallowed, so no event is sent in those cases.
                Set<String> queryKeySet = data.getQueryParameterNames();
                Iterator<String> queryKeySetIterator = queryKeySet.iterator();
                HashMap<String, String> map = new HashMap<>();
                map.put("data", data.toString());
                while (queryKeySetIterator.hasNext()) {
                    String queryKey = queryKeySetIterator.next();
                    if (TextUtils.isEmpty(queryKey)) {
                        continue;
                    }
                    if (queryKey.startsWith("pp_") || "af_channel".equals(queryKey) || "shortlink".equals(queryKey) || "url".equals(queryKey) || "af_dp".equals(queryKey)) {
                        map.put(queryKey, data.getQueryParameter(queryKey));
                    }
                }
                StatisticsUtil.getInstance().sendEvent("track_deep_link", map);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Every track helper ends here: the event name and parameters are wrapped in a TaskRunnable
     * and submitted with execute to the executor ThreadUtils returns.
     */
    public final void sendEvent(String eventName, Map<String, ?> map) {
        ThreadUtils.getService(-4).execute(new TaskRunnable(this, 10, eventName, map));
    }

    public final void trackEventName(String eventName) {
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("event_name", eventName);
        sendEvent(eventName, extraParams);
    }

    public final void trackDebugLog(String tag, String msg, String... extras) {
        // Messages over 30 characters are cut to their first 30, so a 45-character message keeps
        // characters 0 to 29. Extras become log_extra_0, log_extra_1 and so on, in order.
        Map<String, String> map = androidx.window.embedding.MapAndCaseHelpers.mapOfOne("log_tag", tag);
        try {
            if (!TextUtils.isEmpty(msg)) {
                msg = msg.length() > 30 ? msg.substring(0, 30) : msg;
                map.put("log_msg", msg);
            }
            if (extras.length > 0) {
                for (int i = 0; i < extras.length; i++) {
                    map.put("log_extra_" + i, extras[i]);
                }
            }
        } catch (Exception ignore) {
        }
        sendEvent("FB_debug_log", map);
    }

    public final void trackEventWithExtras(String eventName, String tag, String... extras) {
        // Same shape as trackDebugLog but without a message: extras are keyed EVENT_EXTRA_0 upward
        // and sent under the caller's event name.
        Map<String, String> map = androidx.window.embedding.MapAndCaseHelpers.mapOfOne("log_tag", tag);
        try {
            if (extras.length > 0) {
                for (int i = 0; i < extras.length; i++) {
                    map.put("EVENT_EXTRA_" + i, extras[i]);
                }
            }
        } catch (Exception ignore) {
        }
        sendEvent(eventName, map);
    }

    public final void trackViewEvent(ViewEvent viewEvent) {
        sendEvent(viewEvent.getEventName(), viewEvent.getEventMap());
    }

    public final void trackClickEvent(ClickEvent clickEvent) {
        sendEvent(clickEvent.getEventName(), clickEvent.getEventMap());
    }

    public final void trackView(String eventName) {
        Map<String, String> map = new HashMap<>();
        map.put("event_type", "View_Event");
        sendEvent(eventName, map);
    }

    public final void trackViewWithParams(String eventName, Map<String, String> map) {
        // event_type is put in first, so a caller's map that also holds event_type overrides
        // View_Event through putAll.
        Map<String, String> params = androidx.window.embedding.MapAndCaseHelpers.mapOfOne("event_type", "View_Event");
        if (map != null && map.size() > 0) {
            params.putAll(map);
        }
        sendEvent(eventName, params);
    }

    public final void trackClick(String eventName) {
        Map<String, String> map = new HashMap<>();
        map.put("event_type", "Click_Event");
        sendEvent(eventName, map);
    }

    public final void trackClickWithDetails(String eventName, Map<String, String> map) {
        // Same merge order as trackViewWithParams, so a caller's event_type replaces Click_Event.
        Map<String, String> params = androidx.window.embedding.MapAndCaseHelpers.mapOfOne("event_type", "Click_Event");
        if (map != null && map.size() > 0) {
            params.putAll(map);
        }
        sendEvent(eventName, params);
    }

    public final void trackClickElement(String eventName, String elementName, String elementDetails) {
        Map<String, String> map = new HashMap<>();
        map.put("event_type", "Click_Event");
        map.put("element_name", elementName);
        map.put("element_details", elementDetails);
        sendEvent(eventName, map);
    }

    /**
     * These track, trackEvent, onEvent and trackEventClick overloads are aliases that forward to
     * the helpers above.
     */
    public final void track(ClickEvent clickEvent) {
        trackClickEvent(clickEvent);
    }

    public final void track(ViewEvent viewEvent) {
        trackViewEvent(viewEvent);
    }

    public final void track(String eventName) {
        trackEventName(eventName);
    }

    public final void trackEvent(String eventName) {
        trackEventName(eventName);
    }

    /** A click event named eventName carrying one key / value pair. */
    public final void trackEvent(String eventName, String key, String value) {
        trackClickEvent(new ClickEvent(eventName).add(key, value));
    }

    public final void onEvent(String eventName) {
        trackEventName(eventName);
    }

    public final void trackEventClick(String eventName) {
        trackClick(eventName);
    }

    /**
     * Only String, Integer, Long, Boolean, Double and Float values are copied. A null or any other
     * type is skipped without a log, so that key is absent from the Bundle.
     */
    public static Bundle mapToBundle(Map<String, ?> map) {
        Bundle bundle = new Bundle(map.size());
        for (Map.Entry<String, ?> eventParam : map.entrySet()) {
            String key = eventParam.getKey();
            Object value = eventParam.getValue();
            try {
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, (int) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (long) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (boolean) value);
                } else if (value instanceof Double) {
                    bundle.putDouble(key, (double) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(key, (float) value);
                }
            } catch (Exception e) {
                Logger2.e("StatisticsUtil", "mapToBundle: ", e);
            }
        }
        return bundle;
    }

    /**
     * Each value becomes a String: a non-String goes through String.valueOf, so 5 becomes 5 as
     * text and null becomes the text null.
     */
    public static HashMap mapToStringMap(Map<String, ?> map) {
        HashMap<String, String> resultMap = new HashMap<>();
        Iterator<? extends Map.Entry<String, ?>> eventParamIterator = map.entrySet().iterator();
        while (eventParamIterator.hasNext()) {
            try {
                Map.Entry<String, ?> eventParam = eventParamIterator.next();
                String key = eventParam.getKey();
                Object value = eventParam.getValue();
                if (value instanceof String) {
                    resultMap.put(key, (String) value);
                } else {
                    resultMap.put(key, String.valueOf(value));
                }
            } catch (Exception e) {
                Logger2.e("StatisticsUtil", "mapToStringMap: ", e);
            }
        }
        return resultMap;
    }

    /**
     * Returns one of three results: null means no filter applies (it is disabled, empty or
     * unparsable); otherwise it returns the filter's allow verdict for this name and type.
     */
    public final Boolean checkEventByFilter(String eventName, String eventType) {
        if (filterDisabled) {
            return null;
        }
        if (eventFilter == null) {
            String filterString = AppUtils2.getStringPref("statistics_sp_key_statistic_event_filter");
            if (TextUtils.isEmpty(filterString)) {
                this.filterDisabled = true;
                return null;
            }
            Logger2.log("StatisticsUtil", 3, "checkEventByFilter: " + filterString);
            // The parsed filter is kept once set. A parse that returns null leaves both fields
            // unset, so the preference is read and parsed again on the next call.
            this.eventFilter = HandlerWrapper.getInstance().fromJson(filterString, StatisticEventFilter.class);
        }
        if (eventFilter != null) {
            return eventFilter.isAllow(eventName, eventType);
        }
        return null;
    }

    /**
     * 更新用户ID到所有统计SDK（三方: Firebase、GrowingIO、AppsFlyer）
     * 安全空值: 仅当MemberId非空时才传递
     */
    public final void updateUserId(String memberId) {
        // Firebase and Crashlytics take the member id from the current user, not from the
        // argument.
        updateFirebaseUser();

        // AppsFlyer: 设置成员ID (安全空值处理)
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("channel", BaseApplication.getChannel());
            data.put("country", BaseApplication.getCountryLocale());

            // AppsFlyer also reads the member id from the current user rather than from memberId.
            // Channel and country are sent even when that id is empty.
            String appsflyerMemberId = BaseApplication.get().getUser().getMemberId();
            if (!TextUtils.isEmpty(appsflyerMemberId)) {
                data.put("member_id", appsflyerMemberId);
            }

            AppsFlyerLib.getInstance().setAdditionalData(data);
        } catch (Exception e) {
            Log.e("StatisticsUtil", "updateUserId for appsflyer: ", e);
        }

        // GrowingIO: 设置CDP用户ID
        Autotracker growingIO = initGrowingIO(appContext);
        if (growingIO != null) {
            // An empty member id clears the tracker's login user id.
            if (TextUtils.isEmpty(memberId)) {
                if (TrackerContext.initializedSuccessfully()) {
                    growingIO.cleanLoginUserId();
                }
            } else {
                if (TrackerContext.initializedSuccessfully()) {
                    growingIO.setLoginUserId(memberId);
                }
                // The device id and advertising id attributes are refreshed only for a non-empty
                // member id, whatever the tracker's init state.
                HashMap<String, String> attributes = new HashMap<>();
                attributes.put("jalrevo_device_id", PhoneUtils.getUniqueId());
                attributes.put("google_adId", LocationManager2.getInstance().getGoogleAdId());
                growingIO.setLoginUserAttributes(attributes);
            }
        }
    }


    /**
     * 更新Firebase Analytics用户信息
     */
    public final void updateFirebaseUser() {
        // Does nothing when Firebase is unavailable; clears the user id when no user is logged in.
        if (firebaseAnalytics == null) {
            return;
        }
        if (!BaseApplication.hasLogin()) {
            firebaseAnalytics.setUserId(null);
            try {
                // Crashlytics is touched only when Firebase reports it is initialised, and
                // anything it throws is swallowed, so the logged-out path never fails here.
                if (BaseApplication.isFirebaseInitialized()) {
                    FirebaseCrashlytics.getInstance().setUserId("");
                }
            } catch (Throwable ignored) {
            }
            return;
        }

        // A set login flag with no stored user means nothing is updated, which leaves the earlier
        // values in Firebase.
        User userData = BaseApplication.getInstance().getUser();
        if (userData == null) {
            return;
        }

        // Firebase用户ID
        String memberId = userData.getMemberId();
        firebaseAnalytics.setUserId(memberId);

        // 手机号 (安全空值处理)
        String phoneNumber = userData.getPhoneNumber();
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Only a non-empty number is sent, in the form CommonUtils.normalizePhoneNumber
            // returns; an empty one leaves the previous phone property untouched.
            firebaseAnalytics.setUserProperty("phone", CommonUtils.normalizePhoneNumber(phoneNumber));
        }

        // Firebase Crashlytics 用户ID（仅在 Firebase 已初始化时设置）
        try {
            if (BaseApplication.isFirebaseInitialized()) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                if (crashlytics != null) {
                    crashlytics.setUserId(userData.getMemberId());
                }
            }
        } catch (Throwable ignored) {
        }
    }


    /**
     * 统一处理支付事件名称映射
     * 
     * @param bizType    业务类型
     * @param isOldCard  是否是旧卡
     * @return 对应的事件名
     */
    public static String getPaymentEventName(String bizType, boolean isOldCard) {
        // bizType 2, 3, 0 and 1 map to fund, withdraw, airtime and send-money names, each split by
        // old or new card. So 3 with an old card gives PAY_WITHDRAW_WITH_OLD_CARD, and null or any
        // other value gives an empty string.
        if ("2".equals(bizType)) {
            return isOldCard ? 
                "PAY_FUND_WITH_OLD_CARD" : 
                "PAY_FUND_WITH_NEW_CARD";
        } else if ("3".equals(bizType)) {
            return isOldCard ? 
                "PAY_WITHDRAW_WITH_OLD_CARD" : 
                "PAY_WITHDRAW_WITH_NEW_CARD";
        } else if ("0".equals(bizType)) {
            return isOldCard ? 
                "PAY_AIRTIME_WITH_OLD_CARD" :
                "PAY_AIRTIME_WITH_NEW_CARD";
        } else if ("1".equals(bizType)) {
            return isOldCard ? 
                "PAY_SEND_MONEY_WITH_OLD_CARD" :
                "PAY_SEND_MONEY_WITH_NEW_CARD";
        } else {
            return "";
        }
    }

}
