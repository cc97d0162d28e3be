package com.galviza.jalrevo.core.util.statistic.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 业务埋点属性：挂在页面或控件上的属性，在自动采集的页面和点击事件上报时一并带出。
 * Pages and views are held weakly, so their properties go away with them.
 */
public final class AutoTrackUtil {

    private static final Map<Activity, HashMap<String, Object>> ACTIVITY_PROPERTIES = new WeakHashMap<>();
    private static final Map<View, HashMap<String, Object>> VIEW_PROPERTIES = new WeakHashMap<>();
    private static final Map<View, String> VIEW_REMARKS = new WeakHashMap<>();

    private AutoTrackUtil() {
    }

    /**
     * 控件的描述文字，点击时作为 element_content 上报。空文字清除原有描述。
     */
    public static void addViewRemark(View view, String remark) {
        if (view == null) {
            return;
        }
        synchronized (VIEW_REMARKS) {
            if (TextUtils.isEmpty(remark)) {
                VIEW_REMARKS.remove(view);
            } else {
                VIEW_REMARKS.put(view, remark);
            }
        }
    }

    public static String getViewRemark(View view) {
        if (view == null) {
            return null;
        }
        synchronized (VIEW_REMARKS) {
            return VIEW_REMARKS.get(view);
        }
    }

    public static void trackViewProperties(View view, String key, Object value) {
        if (view == null || TextUtils.isEmpty(key)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        trackViewProperties(view, map);
    }

    /**
     * Later calls add to and overwrite earlier keys of the same view.
     */
    public static void trackViewProperties(View view, Map<String, ?> properties) {
        if (view == null || properties == null || properties.isEmpty()) {
            return;
        }
        synchronized (VIEW_PROPERTIES) {
            HashMap<String, Object> map = VIEW_PROPERTIES.get(view);
            if (map == null) {
                map = new HashMap<>();
                VIEW_PROPERTIES.put(view, map);
            }
            putAll(map, properties);
        }
    }

    public static HashMap<String, Object> getViewProperties(View view) {
        synchronized (VIEW_PROPERTIES) {
            HashMap<String, Object> map = view == null ? null : VIEW_PROPERTIES.get(view);
            return map == null ? new HashMap<>() : new HashMap<>(map);
        }
    }

    /**
     * Later calls add to and overwrite earlier keys of the same page.
     */
    public static void trackActivityProperties(Activity activity, Map<String, ?> properties) {
        if (activity == null || properties == null || properties.isEmpty()) {
            return;
        }
        synchronized (ACTIVITY_PROPERTIES) {
            HashMap<String, Object> map = ACTIVITY_PROPERTIES.get(activity);
            if (map == null) {
                map = new HashMap<>();
                ACTIVITY_PROPERTIES.put(activity, map);
            }
            putAll(map, properties);
        }
    }

    public static void trackActivityProperties(Activity activity, JSONObject properties) {
        if (properties == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, properties.opt(key));
        }
        trackActivityProperties(activity, map);
    }

    public static HashMap<String, Object> getActivityProperties(Activity activity) {
        synchronized (ACTIVITY_PROPERTIES) {
            HashMap<String, Object> map = activity == null ? null : ACTIVITY_PROPERTIES.get(activity);
            return map == null ? new HashMap<>() : new HashMap<>(map);
        }
    }

    public static void trackTransType(Activity activity, String transType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(LogConstants.Autotrack.ELEMENT_TRANS_TYPE, transType);
        trackActivityProperties(activity, map);
    }

    /**
     * 交易结果：1 成功，2 处理中，3 失败；其他值不记录。
     */
    public static void trackTransactionResult(Activity activity, int result) {
        String value;
        switch (result) {
            case 1:
                value = "success";
                break;
            case 2:
                value = "pending";
                break;
            case 3:
                value = "fail";
                break;
            default:
                return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put(LogConstants.Autotrack.ELEMENT_TRANS_RESULT, value);
        trackActivityProperties(activity, map);
    }

    private static void putAll(HashMap<String, Object> target, Map<String, ?> source) {
        for (Map.Entry<String, ?> entry : source.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey())) {
                target.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
