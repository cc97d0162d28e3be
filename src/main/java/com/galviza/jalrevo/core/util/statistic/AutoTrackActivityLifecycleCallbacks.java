/*
 * Tracks the app's activities in creation order so analytics can report page transitions and a
 * monitor thread can name the current page. The lifecycle callbacks feed one shared list, and the
 * last element of that list is treated as the top. Created and resumed activities are appended or
 * re-stamped by setTopActivity, paused ones are marked, and destroyed ones are removed.
 * onActivityStarted uses setTopActivity's result to choose between a start event for an activity
 * returning from below the top and a create event against the previous entry. The first created
 * activity also triggers a one-time app-start source event, which is sent on a background
 * executor.
 */
package com.galviza.jalrevo.core.util.statistic;

import app.util.MonitorThread;
import app.util.ThreadUtils;
import app.util.StatisticsUtil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.init.LivenessTask;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class AutoTrackActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public static final String EXTRA_ACTIVITY_EXTRA_URI="extra_activity_extra_uri";
    public static final String EXTRA_ACTIVITY_EXTRA_DATA = "extra_activity_extra_data_";
    /**
     * Ordered by first appearance, with the last element as the top; an activity is not appended
     * twice because setTopActivity looks it up first.
     */
    private final LinkedList<ActivityItem> mActivityList = new LinkedList<>();

    public static class ActivityItem {
        private Activity activity;
        private long startTime;
        private boolean visible;

        public ActivityItem(final Activity activity) {
            this.activity = activity;
            this.startTime = System.currentTimeMillis();
            this.visible = true;
        }

        public Activity getActivity() {
            return activity;
        }

        /**
         * 获取Activity实例
         *
         * @param activityItem item
         * @return activity
         */
        public static Activity activityOf(ActivityItem activityItem) {
            return activityItem.activity;
        }

        /**
         * Restamps the time only after onActivityPaused has set it to -1, since the constructor
         * always stores a positive time; repeated created/started/resumed calls on a visible
         * activity keep the original stamp.
         */
        public void logTime() {
            if (startTime <= 0) {
                startTime = System.currentTimeMillis();
            }
        }

        /**
         * Equality is reference identity of the wrapped activity; an item whose activity is null
         * equals nothing, not even itself.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (activity == null) {
                return false;
            }
            if (obj instanceof ActivityItem) {
                ActivityItem temp = (ActivityItem) obj;
                return activity == temp.activity;
            } else {
                return false;
            }
        }

        public void onActivityPaused() {
            startTime = -1;
            visible = false;
        }
    }

    /**
     * Holder idiom: the singleton is built when getInstance first touches this class.
     */
    public static class CallbackHolder {
        public static final AutoTrackActivityLifecycleCallbacks mInstance = new AutoTrackActivityLifecycleCallbacks();

        private CallbackHolder() {
        }
    }

    public static AutoTrackActivityLifecycleCallbacks getInstance() {
        return CallbackHolder.mInstance;
    }

    /**
     * Scans from the top down, comparing by reference, so the most recent entries are checked
     * first; a null or unknown activity gives null.
     */
    private ActivityItem findActivity(final Activity activity) {
        if (activity != null) {
            if (!mActivityList.isEmpty()) {
                for (int i = mActivityList.size() - 1; i >= 0; i--) {
                    ActivityItem item = mActivityList.get(i);
                    if (ActivityItem.activityOf(item) == activity) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * When setTopActivity calls this, the top never equals the argument, so it returns the current
     * top without removing anything; e.g. with the list [A, B] and A restarting, it returns B.
     */
    @Nullable
    private ActivityItem popToActivity(final ActivityItem activity) {
        if (mActivityList.isEmpty()) {
            return null;
        }
        final ActivityItem last = mActivityList.getLast();
        if (last.equals(activity)) {
            mActivityList.remove(last);
            popToActivity(activity);
        }

        return last;
    }

    private boolean isFirstAppStart = true;

    /**
     * @param activity 记录APP首次打开渠道
     */
    private void trackAppFirstOpenChannel(Activity activity) {
        // Runs only for the first activity created, before that activity is added to the list. The
        // flag is cleared before any other check, so a missing intent means no event is ever sent.
        if (isFirstAppStart && mActivityList.size() == 0) {
            isFirstAppStart = false;
            Map<String, String> map = new HashMap<>();
            // lateInit is called only when the first activity is neither a BaseActivity nor the
            // splash screen.
            if (!(activity instanceof BaseActivity) && !"ui.activity.SplashActivity".equalsIgnoreCase(activity.getLocalClassName())) {
                BaseApplication.get().lateInit();
            }
            if (activity.getReferrer() != null) {
                map.put("element_activity_referrer", activity.getReferrer().getHost());
            }
            if (activity.getIntent() != null) {
                Intent intent = activity.getIntent();
                String intentAction = intent.getAction();
                String msgTypeExtra = intent.getStringExtra("extra_msg_type");
                // Launch mode precedence is a non-empty extra_msg_type first, then ACTION_MAIN
                // recorded as the launcher category, then ACTION_VIEW only if it carries the
                // browsable category. Any other action is stored raw and may be null.
                if (!TextUtils.isEmpty(msgTypeExtra)) {
                    map.put("element_activity_launch_mode", msgTypeExtra);
                }else if (Intent.ACTION_MAIN.equals(intentAction)) {
                    map.put("element_activity_launch_mode", Intent.CATEGORY_LAUNCHER);
                } else if (Intent.ACTION_VIEW.equals(intentAction)) {
                    Set<String> categorySet = intent.getCategories();
                    if (categorySet != null) {
                        for (String category : categorySet) {
                            if (Intent.CATEGORY_BROWSABLE.equals(category)) {
                                map.put("element_activity_launch_mode", Intent.CATEGORY_BROWSABLE);
                                break;
                            }
                        }
                    }
                } else {
                    map.put("element_activity_launch_mode", intentAction);
                }
                Uri uri = intent.getData();
                if (uri != null) {
                    map.put(EXTRA_ACTIVITY_EXTRA_URI,uri.toString());
                }
                Bundle mBundle = intent.getExtras();
                if (mBundle != null) {
                    Set<String> sets = mBundle.keySet();
                    // Only String, Character, Integer, Double, Float and Long extras are copied,
                    // each under the prefixed key; e.g. the extra "id"=7 becomes
                    // extra_activity_extra_data_id -> "7". Booleans, bundles and other types are
                    // dropped.
                    for (String key : sets) {
                        Object value = mBundle.get(key);
                        if (value == null) {
                            continue;
                        }
                        if (value instanceof String || value instanceof Character) {
                            map.put(EXTRA_ACTIVITY_EXTRA_DATA + key, value.toString());
                        }
                        if (value instanceof Integer || value instanceof Double
                                || value instanceof Float || value instanceof Long) {
                            map.put(EXTRA_ACTIVITY_EXTRA_DATA + key, String.valueOf(value));
                        }
                    }
                }
                // The event is sent off the lifecycle thread, and this method does not touch the
                // map again after handing it over.
                final Map<String, String> finalMap = map;
                ThreadUtils
                        .getService(-4)
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                StatisticsUtil.getInstance().sendEvent("statistic_source_of_app_start", finalMap);
                            }
                        });
            }

        }
    }

    @Nullable
    private ActivityItem setTopActivity(final Activity activity) {
        // The permission screen (utilcode's UtilsTransActivity, which hosts PermissionUtils'
        // requests) is never added to the list, so it never becomes the top or the parent.
        if (activity.getClass() == UtilsTransActivity.class) {
            // 权限申请界面忽略
            return null;
        }
        // A known activity gets its time restamped; the method returns null if it is already the
        // top, otherwise the current top it is coming back over. An unknown activity is appended
        // as the new top.
        final ActivityItem activityItem = findActivity(activity);
        if (activityItem != null) {
            activityItem.logTime();
            if (mActivityList.getLast().equals(activityItem)) {
                return null;
            } else {
                return popToActivity(activityItem);
            }
        } else {
            mActivityList.addLast(new ActivityItem(activity));
            return null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Must run before setTopActivity so the list is still empty for the app's first activity.
        trackAppFirstOpenChannel(activity);
        // Liveness setup runs only when the created activity's local class name matches the
        // face-capture screen.
        if ("com.jalrevo.lib.liveness.ui.FaceCaptureActivity".equals(activity.getLocalClassName())) {
            LivenessTask.Companion.initLiveness(activity.getApplication());
        }
        // 设置top activity
        setTopActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        final ActivityItem activityItem = setTopActivity(activity);
        // A non-null item means the activity was already listed below the top, so it is tracked as
        // a start from that top. Otherwise the activity is new or already the top, and its
        // predecessor is the second-to-last entry, or null when it is alone.
        if (activityItem != null) {
            AutoTrackHelper.trackActivityOnStart(activity, ActivityItem.activityOf(activityItem));
        } else {
            Activity preActivity = null;
            if (mActivityList.size() > 1) {
                preActivity = ActivityItem.activityOf(mActivityList.get(mActivityList.size() - 2));
            }
            AutoTrackHelper.trackActivityOnCreate(activity, preActivity);
        }
    }

    /**
     * Returns the entry just below the top only when the child is the top; for any other child, an
     * unknown child or a single-entry list the result is null.
     */
    public ActivityItem getParentActivity(Activity child) {
        ActivityItem parentActivityItem = null;
        if (mActivityList.isEmpty()) {
            return null;
        }
        ActivityItem childActivityItem = findActivity(child);

        if (mActivityList.getLast().equals(childActivityItem)) {
            if (mActivityList.size() > 1) {
                parentActivityItem = mActivityList.get(mActivityList.size() - 2);
            }
        }
        return parentActivityItem;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // 设置top activity
        setTopActivity(activity);

        // Names the monitor after the resumed page with "Activity" removed; e.g. MainActivity
        // gives "Monitor[Main]".
        MonitorThread monitorThread = MonitorThread.getInstance();
        if (activity == null) {
            monitorThread.setPendingName("Monitor");
        } else {
            monitorThread.pageName = activity.getClass().getSimpleName();
            String pageName = monitorThread.pageName;
            if (pageName != null) {
                pageName = pageName.replace("Activity", "");
            } else {
                pageName = "";
            }
            monitorThread.setPendingName("Monitor" + "[" + pageName + "]");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pausing keeps the entry but clears its visibility and sets startTime to -1, so the next
        // logTime records a fresh start.
        final ActivityItem item = findActivity(activity);
        if (item != null) {
            item.onActivityPaused();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Once the last tracked activity is destroyed, the monitor name falls back to plain
        // "Monitor".
        final ActivityItem activityItem = findActivity(activity);
        if (activityItem != null) {
            mActivityList.remove(activityItem);
            if (mActivityList.isEmpty()) {
                MonitorThread.getInstance().setPendingName("Monitor");
            }
        }
    }
}
