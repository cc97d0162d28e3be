/*
 * Decides when the PIN or pattern safe lock must show after the app returns from the background.
 * It counts started activities, except those that opt out through SafeLockCheck.ignoreLock. When
 * the count reaches zero on stop, it records the leave time from SystemClock.elapsedRealtime; for
 * a logged-in user with a lock type set, it also saves that time under AppConfig.leaveAppTimeKey.
 * On resume the saved time is read back and checked against the lock type's limit. If the lock is
 * due, pinRedirectTask is posted on the main thread for the resumed activity. pinRequired keeps
 * the next stop from saving a new leave time while a lock is due.
 */
package session;

import app.text.UtilHelpers;

import app.common.prefs.AppUtils2;

import app.ui.verify.CountdownTask;

import app.util.CommonUtils;

import logging.Logger2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.galviza.adsdk.BatchAdManager;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.callback.SafeLockCheck;
import com.galviza.jalrevo.core.config.AppConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * describe :安全锁的生命周期监听
 */

public final class SafeLockLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * Created the first time a lock is due in onActivityResumed, bound to the main looper.
     */
    public Handler handler = null;

    /**
     * Holds the activities counted in onActivityStarted; onActivityStopped counts down only for
     * members, so opted-out activities never change activityCount.
     */
    public final ArrayList<Activity> startedActivities = new ArrayList<>();

    /**
     * Counted activities currently started; 0 means the app is treated as being in the background.
     */
    public int activityCount = 0;

    /**
     * An elapsedRealtime value from the last move to the background, or 0 for none; resume
     * compares the current elapsedRealtime against it.
     */
    public long leaveAppTime = 0;

    public boolean pinRequired = false; // 是否需要校验pin

    /**
     * 1 allows a 300000 ms (five-minute) absence before locking, and 2 locks whenever a leave time
     * is recorded; the value is taken from CommonUtils.getPatternPinSetting on resume while logged
     * in.
     */
    public int settingPinType = 0; // 默认不开启安全锁check

    /**
     * When true, resume skips the timing check and only writes 0 under the leave-time key.
     */
    public boolean pinPending = false;

    /**
     * One shared task whose target is swapped on each resume; it is removed before each post, so
     * at most one redirect is pending.
     */
    public final CountdownTask pinRedirectTask = new CountdownTask(12);

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger2.log("SafeLockLifecycle", Log.DEBUG, "SafeLockLifecycleCallBack onActivityCreated: " + activity.getLocalClassName() + ",Count=" + activityCount);
        System.out.println("Watch lifecycle created status : " + activity.getLocalClassName() + ",Count=" + activityCount);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof SafeLockCheck && ((SafeLockCheck) activity).ignoreLock()) {
            String activityName = activity.getClass().getSimpleName();
            // Splash never resets here; the router and the notification entry reset only when
            // counted activities are already started, so entering through them from the background
            // keeps the leave time for the lock check.
            if (!"SplashActivity".equals(activityName) && (!"CoreRouterActivity".equals(activityName) && !"CoreNotificationEntryActivity".equals(activityName) || activityCount > 0)) {
                setLeaveAppTime(0L);
                AppUtils2.putIntPref(0, AppConfig.leaveAppTimeKey());
            }
            Logger2.log("SafeLockLifecycle", Log.DEBUG, "onActivityStarted: ignore safe lock:" + activity.getLocalClassName() + ",Count=" + activityCount);
        } else {
            activityCount++;
            startedActivities.add(activity);
            Logger2.log("SafeLockLifecycle", Log.DEBUG, "SafeLockLifecycleCallBack onActivityStarted: " + activity.getLocalClassName() + ",Count=" + activityCount);
            System.out.println("Watch lifecycle started status Count=" + activityCount);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only activities added on start are removed and counted down, so activityCount stays
        // equal to the list size.
        if (startedActivities.contains(activity)) {
            startedActivities.remove(activity);
            activityCount--;
        }
        Logger2.log("SafeLockLifecycle", Log.DEBUG, "SafeLockLifecycleCallBack onActivityStopped:" + activity.getLocalClassName() + ",Count=" + activityCount);
        if (this.activityCount == 0) {
            // The in-memory leave time is recorded whenever the last counted activity stops,
            // whether or not the user is logged in.
            setLeaveAppTime(SystemClock.elapsedRealtime());
            System.out.println("Watch lifecycle stopped status mLeaveAppTime = " + leaveAppTime + ",settingPinType = " + settingPinType + ",mActivityCount=" + activityCount);
            if (BaseApplication.hasLogin()) {
                // While pinRequired is set the lock is already due, so no new leave time is saved,
                // and the flag is then cleared for the next trip to the background.
                if (!this.pinRequired) {
                    if (settingPinType > 0) {
                        String key = AppConfig.leaveAppTimeKey();
                        AppUtils2.putLongPref(SystemClock.elapsedRealtime(), key);
                    }
                }
                this.pinRequired = false;
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger2.log("SafeLockLifecycle", Log.DEBUG, "SafeLockLifecycleCallBack onActivityResumed: " + activity.getLocalClassName() + ",Count = " + this.activityCount);
        // With no counted activity started, such as the resume of an opted-out screen, the whole
        // lock check is skipped.
        if (activityCount >= 1) {
            if (BaseApplication.hasLogin()) {
                int pinSetting = CommonUtils.getPatternPinSetting();
                // With the lock off, the in-memory leave time is zeroed and settingPinType is left
                // as it was; otherwise the leave time is replaced by the stored value, or -1 when
                // none is stored.
                if (pinSetting == 0) {
                    setLeaveAppTime(0L);
                } else {
                    String key = AppConfig.leaveAppTimeKey();
                    settingPinType = pinSetting;
                    setLeaveAppTime(AppUtils2.getLongPref(-1L, key));
                    Logger2.log("SafeLockLifecycle", Log.DEBUG, "read last leave app time from storage:" + leaveAppTime);
                }
            } else {
                settingPinType = 0;
            }
            if (settingPinType == 2 || settingPinType == 1) {
                if (!pinPending) {// 未弹出安全锁页面,判断是否弹出
                    // Example for type 1: leaving at 1,000,000 and returning at 1,400,000 gives
                    // 400,000 > 300,000, so the lock shows, while returning at 1,200,000 does not;
                    // type 2 takes the lock branch whatever the elapsed time.
                    long maxLeaveDurationl = (settingPinType == 1 ? 300000L : 10L);
                    Logger2.log("SafeLockLifecycle", Log.DEBUG, "leaveAppTooLong: settingPinType: " + this.settingPinType);
                    Logger2.log("SafeLockLifecycle", Log.DEBUG, "nowTime: " + SystemClock.elapsedRealtime() + ",maxLeaveDuration = " + maxLeaveDurationl);
                    Logger2.log("SafeLockLifecycle", Log.DEBUG, "nowTime - leaveTime: " + (SystemClock.elapsedRealtime() - leaveAppTime));
                    // Zero means no trip to the background was recorded, so nothing locks and 0 is
                    // written under the leave-time key.
                    if (leaveAppTime == 0L) {
                        Logger2.log("SafeLockLifecycle", Log.DEBUG, "leaveAppTooLong: mLeaveAppTime = 0 so return false");
                        AppUtils2.putIntPref(0, AppConfig.leaveAppTimeKey());
                    } else if (settingPinType == 2 || SystemClock.elapsedRealtime() - leaveAppTime > maxLeaveDurationl) {
                        System.out.println("Watch lifecycle resumed status mLeaveAppTime = " + leaveAppTime + ",settingPinType = " + settingPinType + ",mActivityCount=" + activityCount);
                        pinRequired = true;
                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                        }
                        Handler mHandler = handler;
                        String activityName = activity.getLocalClassName();
                        if (!activityName.equals("account.ui.activity.PinSafeWithPatternActivity")) { // 过滤不需要安全锁检查的页面
                            // The activity is held weakly, so a pending redirect does not keep a
                            // finished activity alive.
                            pinRedirectTask.target = new WeakReference<Activity>(activity);
                            mHandler.removeCallbacks(pinRedirectTask);
                            // Removing the task before the 50 ms delayed post means quick
                            // successive resumes end in one redirect.
                            mHandler.postDelayed(pinRedirectTask, 50);
                        }
                    } else {
                        AppUtils2.putIntPref(0, AppConfig.leaveAppTimeKey());
                    }
                } else {// 已弹出安全锁页面,保证不重复弹出
                    AppUtils2.putIntPref(0, AppConfig.leaveAppTimeKey());
                }
            }
        }
        // After every resume with a lock type set, the in-memory leave time goes back to 0; the
        // next check reloads it from storage.
        if (settingPinType > 0) {
            setLeaveAppTime(0L);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // When no counted activity is started, destroying any activity clears Glide's memory cache
        // (if the config allows) and clears all batch ads.
        if (AppConfig.shouldClearImageCache() && activityCount <= 0) {
            com.bumptech.glide.Glide.get(BaseApplication.get()).clearMemory();
        }
        if (activityCount <= 0) {
            BatchAdManager.INSTANCE.clearAllBatchAd();
        }
    }

    /**
     * Every change to leaveAppTime goes through this setter, so each new value is logged.
     */
    public void setLeaveAppTime(long leaveAppTime) {
        Logger2.log("SafeLockLifecycle", Log.DEBUG, UtilHelpers.concatLongAndString(leaveAppTime, "setLeaveAppTime: "));
        this.leaveAppTime = leaveAppTime;
    }
}
