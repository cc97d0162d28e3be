package com.galviza.jalrevo.core.util.statistic;

import app.util.StatisticsUtil;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil;
import com.galviza.jalrevo.core.util.statistic.core.LogConstants;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 自动采集：页面打开、Fragment 可见、弹窗显示和控件点击，连同 AutoTrackUtil 挂上的业务属性交给
 * StatisticsUtil 上报。
 */
public final class AutoTrackHelper {

    public static final String EVENT_APP_CLICK = "App_Click";
    public static final String EVENT_APP_VIEW_SCREEN = "App_View_Screen";
    public static final String EVENT_FRAGMENT_VIEW = "App_Fragment_View";
    public static final String EVENT_DIALOG_SHOW = "App_Dialog_Show";
    private static final String EVENT_NAME = "event_name";

    /** Fragments whose view exists; a fragment counts as shown only between view creation and destroy. */
    private static final Set<Fragment> CREATED_FRAGMENTS = Collections.newSetFromMap(new WeakHashMap<>());

    private AutoTrackHelper() {
    }

    public static void trackActivityOnCreate(Activity activity, Activity preActivity) {
        trackActivityView(activity, preActivity, true);
    }

    public static void trackActivityOnStart(Activity activity, Activity preActivity) {
        trackActivityView(activity, preActivity, false);
    }

    private static void trackActivityView(Activity activity, Activity preActivity, boolean firstShow) {
        if (activity == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>(AutoTrackUtil.getActivityProperties(activity));
        map.put("event_type", "View_Event");
        map.put(LogConstants.Autotrack.SCREEN_NAME, screenName(activity));
        if (preActivity != null) {
            map.put(LogConstants.Autotrack.PRE_SCREEN_NAME, screenName(preActivity));
        }
        map.put(LogConstants.Autotrack.SCREEN_FIRST_SHOW, String.valueOf(firstShow));
        String eventName = EVENT_APP_VIEW_SCREEN;
        if (activity instanceof IAutoTrackPageEvent) {
            String pageEvent = ((IAutoTrackPageEvent) activity).getPageViewEventName();
            if (!TextUtils.isEmpty(pageEvent)) {
                eventName = pageEvent;
            }
        }
        send(eventName, map);
    }

    public static void onFragmentViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
        if (fragment == null) {
            return;
        }
        synchronized (CREATED_FRAGMENTS) {
            CREATED_FRAGMENTS.add(fragment);
        }
    }

    public static void trackFragmentResume(Fragment fragment) {
        if (isFragmentShown(fragment)) {
            trackFragmentView(fragment);
        }
    }

    public static void trackFragmentSetUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
        if (isVisibleToUser && fragment != null && fragment.isResumed() && isFragmentShown(fragment)) {
            trackFragmentView(fragment);
        }
    }

    public static void trackOnHiddenChanged(Fragment fragment, boolean hidden) {
        if (!hidden && fragment != null && fragment.isResumed() && isFragmentShown(fragment)) {
            trackFragmentView(fragment);
        }
    }

    public static void trackFragmentDestroy(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        synchronized (CREATED_FRAGMENTS) {
            CREATED_FRAGMENTS.remove(fragment);
        }
    }

    private static boolean isFragmentShown(Fragment fragment) {
        if (fragment == null || fragment.isHidden() || !fragment.getUserVisibleHint()) {
            return false;
        }
        Fragment parent = fragment.getParentFragment();
        if (parent != null && (parent.isHidden() || !parent.getUserVisibleHint())) {
            return false;
        }
        synchronized (CREATED_FRAGMENTS) {
            return CREATED_FRAGMENTS.contains(fragment);
        }
    }

    private static void trackFragmentView(Fragment fragment) {
        Activity activity = fragment.getActivity();
        HashMap<String, Object> map = new HashMap<>(AutoTrackUtil.getActivityProperties(activity));
        map.put("event_type", "View_Event");
        map.put(LogConstants.Autotrack.FRAGMENT_NAME, screenName(fragment));
        if (activity != null) {
            map.put(LogConstants.Autotrack.SCREEN_NAME, screenName(activity));
        }
        send(EVENT_FRAGMENT_VIEW, map);
    }

    /** Called by reflection from BaseDialog when a dialog is shown. */
    public static void trackDialogOnShow(Dialog dialog, JSONObject extra) {
        if (dialog == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        putJson(map, extra);
        map.put("event_type", "View_Event");
        map.put(LogConstants.Autotrack.DIALOG_NAME, dialog.getClass().getName());
        Activity activity = dialog.getOwnerActivity();
        if (activity != null) {
            map.put(LogConstants.Autotrack.SCREEN_NAME, screenName(activity));
        }
        send(EVENT_DIALOG_SHOW, map);
    }

    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        Activity activity = activityOf(view);
        HashMap<String, Object> map = new HashMap<>(AutoTrackUtil.getActivityProperties(activity));
        map.putAll(AutoTrackUtil.getViewProperties(view));
        map.put("event_type", "Click_Event");
        if (activity != null) {
            map.put(LogConstants.Autotrack.SCREEN_NAME, screenName(activity));
        }
        if (view.getId() != View.NO_ID) {
            try {
                map.put(LogConstants.Autotrack.ELEMENT_ID, view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignore) {
                map.put(LogConstants.Autotrack.ELEMENT_ID, String.valueOf(view.getId()));
            }
        }
        String content = AutoTrackUtil.getViewRemark(view);
        if (TextUtils.isEmpty(content) && view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            content = text == null ? null : text.toString();
        }
        if (!TextUtils.isEmpty(content)) {
            map.put(LogConstants.Autotrack.ELEMENT_CONTENT, content);
        }
        map.put(LogConstants.Autotrack.ELEMENT_VIEWPATH, viewPath(view));
        send(EVENT_APP_CLICK, map);
    }

    /** The event name is read from the "event_name" entry; a map without one is dropped. */
    public static void trackEvent(HashMap params) {
        if (params == null) {
            return;
        }
        Object name = params.get(EVENT_NAME);
        if (name == null || TextUtils.isEmpty(name.toString())) {
            return;
        }
        send(name.toString(), copy(params));
    }

    /** As trackEvent, marked as a page view. */
    public static void trackPageEvent(HashMap params) {
        if (params == null) {
            return;
        }
        Object name = params.get(EVENT_NAME);
        if (name == null || TextUtils.isEmpty(name.toString())) {
            return;
        }
        HashMap<String, Object> map = copy(params);
        map.put("event_type", "View_Event");
        send(name.toString(), map);
    }

    public static void trackEvent(String eventName, HashMap<String, String> properties, long durationMs, JSONObject extra) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        putJson(map, extra);
        if (properties != null) {
            map.putAll(properties);
        }
        if (durationMs >= 0) {
            map.put(LogConstants.Autotrack.ELEMENT_TOTAL_TIME, String.valueOf(durationMs));
        }
        send(eventName, map);
    }

    @SuppressWarnings("unchecked")
    private static void send(String eventName, Map<String, ?> map) {
        Map<String, String> params = StatisticsUtil.mapToStringMap(map);
        StatisticsUtil.getInstance().sendEvent(eventName, params);
    }

    private static HashMap<String, Object> copy(Map<?, ?> source) {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            if (entry.getKey() != null) {
                map.put(entry.getKey().toString(), entry.getValue());
            }
        }
        return map;
    }

    private static void putJson(Map<String, Object> map, JSONObject json) {
        if (json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
    }

    private static String screenName(Object page) {
        if (page instanceof IAutoTrack) {
            String alias = ((IAutoTrack) page).getPageAlias();
            if (!TextUtils.isEmpty(alias)) {
                return alias;
            }
        }
        return page.getClass().getSimpleName();
    }

    private static Activity activityOf(View view) {
        android.content.Context context = view.getContext();
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Class names from the root down to the view, each with its index in its parent. */
    private static String viewPath(View view) {
        StringBuilder path = new StringBuilder();
        View current = view;
        while (current != null) {
            String part = current.getClass().getSimpleName();
            if (current.getParent() instanceof android.view.ViewGroup) {
                part += "[" + ((android.view.ViewGroup) current.getParent()).indexOfChild(current) + "]";
            }
            path.insert(0, path.length() == 0 ? part : part + "/");
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return path.toString();
    }
}
