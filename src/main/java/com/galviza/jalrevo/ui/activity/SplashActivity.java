/*
 * Runs the launch splash screen. onCreate settles day or night mode and an edge-to-edge window,
 * records the start time, posts a first SplashRunnable and hands a SplashAdapter task to
 * ThreadUtils, then waits for goToNextPage to choose where to go. goToNextPage keeps the chosen
 * page in nextPage and posts the matching SplashRunnable after getWaitDelay, which pads the splash
 * up to a minimum time set by device level and by warm or cold start. gotoHome picks the target
 * from the launch intent's action: either an activity started in a cleared task, or an ARouter
 * path after which the splash finishes. Pending posts are dropped in onPause, and the task is
 * cancelled in onDestroy.
 */
package com.galviza.jalrevo.ui.activity;


import app.util.AppCommonUtils;
import app.util.StatisticsUtil;
import app.util.CommonUtils;
import app.util.ThreadUtils;

import app.home.SplashExitListener;
import app.home.SplashRunnable;
import app.home.SplashAdapter;

import logging.Logger2;

import app.drawee.AppUtils2;
import app.compat.WindowAttributesHelper;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.core.view.WindowCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.lib.apm.LibApm;
import com.jalrevo.lib.apm.inf.IgnoreAppStartTimeTrack;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.callback.SafeLockCheck;
import com.galviza.jalrevo.custom_view.AnimIds;
import com.galviza.jalrevo.util.DeviceUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import me.jessyan.autosize.internal.CancelAdapt;

import app.resources12.LayoutIds;
import app.resources12.StyleResources;

@Route(path = "/main/splash")
public class SplashActivity extends AppCompatActivity implements CancelAdapt, IgnoreAppStartTimeTrack, SafeLockCheck {
    /**
     * Means that no next page has been chosen yet; goToNextPage treats any other value as a
     * committed choice.
     */
    private static final int pageNone = 0x0;
    
    public long startTime;
    public Handler handler;

    /**
     * Holds the page chosen by the first goToNextPage call; it is read and written only under that
     * method's lock.
     */
    public int nextPage = pageNone;
    public boolean navigated = false;

    /**
     * Kept only so onDestroy can cancel the task; the task itself reaches the activity through a
     * WeakReference.
     */
    public SplashAdapter warmUpTask = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only on versions newer than Android 12 (S), and before super.onCreate so the first frame
        // uses the result: if dark mode is set, the saved choice (follow system, on or off) is
        // applied only when it differs from the delegate's current mode, otherwise day mode is
        // forced.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            if (CommonUtils.isDarkModeSetting()) {
                //跟随系统且用户设置了
                //在本地设置模式与当前模式不一致时才 重设
                int localNightMode = getDelegate().getLocalNightMode();
                int configNightMode;
                if (CommonUtils.isNightFollowSystem()) {
                    configNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                } else if (CommonUtils.isNightModeOn()) {
                    configNightMode = AppCompatDelegate.MODE_NIGHT_YES;
                } else {
                    configNightMode = AppCompatDelegate.MODE_NIGHT_NO;
                }
                if (localNightMode != configNightMode) {
                    getDelegate().setLocalNightMode(configNightMode);
                }
            } else {
                //没设置，则强制使用日间模式
                getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 如果Android 13+ 设置退出动效
            getSplashScreen().setOnExitAnimationListener(new SplashExitListener());
        }
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 如果Android 13+，手动再设置一次主题
            setTheme(StyleResources.MainSplashTheme2);
        }
        // This goes through the override at the end of the class, so on Android 8.0 the request
        // becomes unspecified instead of portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Window window = getWindow();

        BaseActivity.checkHardwareAccelerated(window);

        //设置开启刘海屏支持模式【Android 9.0(Api level 28)以上】
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowAttributesHelper.applyCutoutMode(layoutParams);
            } else {
                WindowAttributesHelper.applyCutoutMode(layoutParams);
            }
            window.setAttributes(layoutParams);
        }

        // Lets content draw behind the system bars, using WindowCompat on Android 11 and later and
        // the older layout-fullscreen flag before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Base time for getWaitDelay and for the launch time logged in gotoHome; elapsedRealtime
        // is not affected by wall-clock changes.
        startTime = SystemClock.elapsedRealtime();
        handler = new Handler();
        // The handler is created on the current thread's looper, so this runs only after onCreate
        // returns; onPause removes it if it has not run yet.
        handler.post(new SplashRunnable(this, 0));
        SplashAdapter task = new SplashAdapter();
        // The weak reference keeps the background task from holding the activity alive after it is
        // destroyed.
        task.activityRef = new WeakReference<>(this);
        warmUpTask = task;
        ThreadUtils.executeTask(task, 5);

        // The inflated view is not kept; only the logging callback runs when inflation finishes.
        if (BaseApplication.get().isOldAndroidDevice()) {
            // Nothing needs to be done, just preloading the
            // layout file is necessary.
            new AsyncLayoutInflater(this).inflate(LayoutIds.main_layout_preload_views, null,
                    (view, resid, parent) -> Logger2.log("SplashActivity", 3, "onInflateFinished " + view));
        }

    }

    @Override
    public final void onBackPressed() {
        // On Android 10 only, back finishes with the exit transition instead of the default back
        // handling.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // Android 10 只结束当前页面的转场
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removes every pending callback, including a delayed page runnable from goToNextPage, so
        // leaving the foreground drops a scheduled navigation.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SplashAdapter task = this.warmUpTask;
        if (task != null) {
            // The task library cancels a task only while it has not completed, interrupting it
            // when it is running; a task that already completed is left to finish.
            task.cancel();
            this.warmUpTask = null;
        }
    }

    /**
     * Example: a HIGH device on cold start wants 200 ms, so if 150 ms have passed since onCreate
     * the wait is 50 ms, and if 300 ms have passed it is 0. A lower-level device wants 200 ms on
     * warm start and 500 ms on cold start.
     */
    public final long getWaitDelay() {
        long delay = 0L;
        long runTime = SystemClock.elapsedRealtime() - startTime;

        DeviceUtils.LEVEL level = DeviceUtils.getDeviceLevel(this);
        boolean isWarmStart = LibApm.INSTANCE.isWarmStart();
        if (level == DeviceUtils.LEVEL.BEST || level == DeviceUtils.LEVEL.HIGH) {
            delay = isWarmStart ? 0 : 200;
        } else {
            delay = isWarmStart ? 200 : 500;
        }
        long waitDelay = 0;
        if (delay > runTime) {
            waitDelay = delay - runTime;
        }
        return waitDelay;
    }

    /**
     * Maps page codes to SplashRunnable codes: 1 and 3 give 2, 2 gives 1, and any other value,
     * including 0, logs an error and gives 3.
     */
    public final Runnable createNextPageRunnable(int nextPage) {
        switch (nextPage) {
            case 1:
            case 3:
                return new SplashRunnable(this, 2);
            case 2:
                return new SplashRunnable(this, 1);
            default:
                Logger2.e("Splash", "Something wrong, go to home directly.");
        }
        return new SplashRunnable(this, 3);
    }

    /**
     * Synchronized so that concurrent callers agree on one page. Returns at once if the handler is
     * missing or the activity is no longer alive. Example: a first call with 2 stores 2 and posts
     * its runnable, and a repeat call with 2 posts it again. A later call with 3, or with 0 after
     * a choice, clears pending posts and posts page 1's runnable after the same wait. A call with
     * 0 before any choice does nothing.
     */
    public final synchronized void goToNextPage(final int nextPage) {
        if (this.handler == null || !AppCommonUtils.isActivityAlive(this)) {
            return;
        }
        if (this.nextPage != nextPage && this.nextPage != pageNone) {
            Logger2.e("Splash", "Next page wrong, go to home directly.");
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(createNextPageRunnable(1), getWaitDelay());
            return;
        }
        this.nextPage = nextPage;
        if (nextPage == pageNone) {
            return;
        }
        Logger2.log("SplashActivity", 3, "goToNextPage: " + this.nextPage);
        handler.postDelayed(createNextPageRunnable(nextPage), getWaitDelay());
    }

    /**
     * Without a launch intent, the default HomeActivity intent is used. With one, the default is
     * replaced and the action decides: pay-bills opens LifeBillsHomeActivity by class name, the
     * finance action opens HomeActivity on the finance tab, and any unknown action opens
     * HomeActivity. The widget and transfer actions instead route to an ARouter path and finish
     * the splash.
     */
    public final void gotoHome() {
        Logger2.log("SplashActivity", 3, "GO_TO_MAIN launchTime: " + (SystemClock.elapsedRealtime() - startTime));
        Intent intent = new Intent(this, HomeActivity.class);
        if (getIntent() != null) {
            String action = getIntent().getAction();

            // This ACTION_VIEW intent survives only in the pay-bills branch; every other branch
            // either returns or replaces it.
            intent = new Intent(Intent.ACTION_VIEW);
            if ("com.galviza.jalrevo.intent.action.WIDGET_PAY_BILLS".equalsIgnoreCase(action)) {
                intent.setClassName(this, "com.galviza.jalrevo.ui.activity.LifeBillsHomeActivity");
            } else if ("com.galviza.jalrevo.intent.action.WIDGET_SEND_MONEY".equalsIgnoreCase(action)) {
                AppUtils2.jumpToPath("/send/money");
                finish();
                return;
            } else if ("com.galviza.jalrevo.intent.action.WIDGET_TOPUP_AIRTIME".equalsIgnoreCase(action)) {
                // For airtime and bundle, a failure in tracking or routing is only logged, and the
                // splash stays open because finish is skipped.
                try {
                    StatisticsUtil.getInstance().trackClickElement("SystemNotificationBarPage", "Airtime","");
                    AppUtils2.jumpToPath("/airtime/top_up_airtime");
                    finish();
                } catch (Exception e) {
                    Logger2.e("SplashActivity", "gotoHome: 3", e);
                }
                return;
            } else if ("com.galviza.jalrevo.intent.action.WIDGET_BUNDLE".equalsIgnoreCase(action)) {
                try {
                    StatisticsUtil.getInstance().trackClickElement("SystemNotificationBarPage", "DataBundle","");
                    AppUtils2.jumpToPath("/quick_teller/buy_bundle_ng");
                    finish();
                } catch (Exception e) {
                    Logger2.e("SplashActivity", "gotoHome: 4", e);
                }
                return;
            } else if ("com.galviza.jalrevo.intent.action.TRANS_TO_BANK_ACCOUNT".equalsIgnoreCase(action) || "com.galviza.jalrevo.intent.action.TRANS_TO_BANK_ACOUNT".equalsIgnoreCase(action)) {
                StatisticsUtil.getInstance().trackClickElement("SystemNotificationBarPage", "ToBank","");
                AppUtils2.jumpToPath("/sm/trans_to_bank");
                finish();
                return;
            } else if ("com.galviza.jalrevo.intent.action.TRANS_TO_JALREVO".equalsIgnoreCase(action)) {
                StatisticsUtil.getInstance().trackClickElement("SystemNotificationBarPage", "ToJalreVo","");
                AppUtils2.jumpToPath("/send/money");
                finish();
                return;
            } else {
                if ("com.galviza.jalrevo.action.home.finance".equalsIgnoreCase(action)) {
                    intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("tab", "finance");
                } else {
                    intent = new Intent(this, HomeActivity.class);
                }

            }
        }
        intent.putExtra("extra_type", "SplashActivity");

        try {
            // The target starts as the root of a cleared task, with no entry animation and the
            // keep animation as the exit; a failed start is only logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(0, AnimIds.cv_anim_keep_activity_2s);
            
        } catch (Exception e) {
            Logger2.e("SplashActivity", "gotoHome1: ", e);
        }
    }

    @Override
    public final boolean ignoreLock() {
        return true;
    }

    @Override
    public final void setRequestedOrientation(int requestedOrientation) {
        // On Android 8.0 (O), every orientation request, including the portrait one from onCreate,
        // is turned into unspecified.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
