/*
 * Hosts a React Native page behind an ARouter route: it reads the bundle location from the launch
 * extras, covers the screen with a native loading layer and dialog, and keeps window insets and
 * display metrics consistent between native and React Native. onCreate posts two PPRNDelayedTask
 * runnables to the decor view, one that enables edge-to-edge drawing and registers this activity
 * as the insets listener, and one that calls hideRnLoadingAnimation after a timeout. loadingView,
 * loadingShowing, loadingDialog and hideLoadingTask are shared by onCreate, hideRnLoadingAnimation
 * and onDestroy, which clears them all. EventBus events of type 518 are relayed to React Native,
 * and type 553 is posted on destroy.
 */
package com.galviza.jalrevo.core.ui.activity;

import activityresult.ActivityLauncher;
import activityresult.FaceScanLogic;
import logging.Logger2;
import app.resourceids.LayoutIds;
import app.resourceids.ViewIds;
import app.fendenex.ReactNativeHelper;
import app.text.UtilHelpers;
import app.util.AppCommonUtils;
import app.util.CommonUtils;
import app.util.StatisticsUtil;
import app.view.ViewExtensionsKt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.galviza.jalrevo.core.activityresult.IActivityPermissionResult;
import com.galviza.jalrevo.core.activityresult.IActivityResult;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.callback.ShowDialogCallback;
import com.galviza.jalrevo.core.receiver.VagueReceiver;
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil;
import com.galviza.jalrevo.custom_view.dialog.LoadingDialog;
import com.galviza.jalrevo.custom_view.dialog.LoadingDialogBuilder;
import com.blankj.utilcode.util.BarUtils;
import com.galviza.jalrevo.util.UrlCoderUtil;

import java.lang.reflect.Method;
import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/coreImpl/real_rn_host")
public class PPRNActivity extends ReactActivity implements CancelAdapt, VagueReceiver.OnKeyListener,
        IActivityResult, OnApplyWindowInsetsListener, IActivityPermissionResult, ShowDialogCallback {

    public static final int DEFAULT_INT = 0;
    /**
     * Only Boolean.TRUE lengthens the fallback hide delay to 15 seconds; null and FALSE are
     * treated alike.
     */
    public Boolean useNativeLoading = null;
    public String pageRoute;
    /**
     * Resolved in onCreate before super.onCreate runs: either the decoded "bundleUrl" extra or a
     * zip path built from "bundleZip".
     */
    public String bundleUrl = null;
    /**
     * Overlay added by onRecentClick and removed in onResume; the current value is passed to the
     * helper and the returned view is kept.
     */
    public ImageView recentView;

    public final ActivityLauncher startActivityLauncher =
            new ActivityLauncher(this, null, null);
    public final FaceScanLogic permissionLauncher =
            new FaceScanLogic(this);

    /**
     * The permission and activity launchers are created with the activity and handed out through
     * these getters for IActivityPermissionResult and IActivityResult.
     */
    @Override
    public final @NonNull FaceScanLogic getPermissionLauncher() {
        return permissionLauncher;
    }
    @Override
    public final @NonNull ActivityLauncher getStartActivityLauncher() {
        return startActivityLauncher;
    }
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Follow the app's dark mode setting
        getDelegate().setLocalNightMode(AppCommonUtils.isDarkMode()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);

        // Parameters arrive either wrapped in a bundle extra or as plain intent extras
        Intent intent = getIntent();
        // A Bundle under "rn_key_params" takes priority, then the intent's own extras, then an
        // empty Bundle, so the getString calls below never run on a null bundle.
        Bundle bundle = intent.getParcelableExtra("rn_key_params");
        if (bundle == null) {
            bundle = intent.getExtras();
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        // A non-empty bundleUrl wins over bundleZip and is decoded only when UrlCoderUtil reports
        // it encoded; otherwise bundleZip "home" becomes the fixed prefix plus "home.zip", and
        // with neither, bundleUrl stays empty or null.
        bundleUrl = bundle.getString("bundleUrl");
        if (!TextUtils.isEmpty(bundleUrl)) {
            if (UrlCoderUtil.hasEnCode(bundleUrl)) {
                bundleUrl = UrlCoderUtil.decode(bundleUrl);
            }
        } else {
            String bundleZip = bundle.getString("bundleZip");
            if (!TextUtils.isEmpty(bundleZip)) {
                bundleUrl = UtilHelpers.concatThreeStrings("https://cdn.example/files/", bundleZip, ".zip");
            }
        }
        // Passing null instead of savedInstanceState means saved state is not restored, so the
        // page starts fresh after recreation.
        super.onCreate(null);

        // Android 8.0 (Build.VERSION_CODES.O): don't lock the orientation to portrait
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            super.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // View.post defers case 0 of PPRNDelayedTask until the decor view is attached, where it
        // enables edge-to-edge drawing and registers this activity as the insets listener.
        getWindow().getDecorView().post(new PPRNDelayedTask(this, 0));

        // Paired with unregister in onDestroy; onMessageEvent receives events on the main thread.
        EventBus.getDefault().register(this);
        StatisticsUtil createStatistics = StatisticsUtil.getInstance();
        HashMap createEventValue = new HashMap();
        // pageRoute is concatenated as is, so the event value reads "onCreate_null" when it is
        // unset.
        createEventValue.put("value", "onCreate_" + pageRoute);
        createStatistics.sendEvent("FB_PPRNActivity", createEventValue);
        StatisticsUtil.getInstance().trackEventName("FB_RN_V" + BaseApplication.get().getVersionCode() + "_" + BaseApplication.get().getCodePushData());
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("element_rn_router", pageRoute);
        AutoTrackUtil.trackActivityProperties(this, properties);
        // Crashlytics is touched only after Firebase reports it has been initialized.
        if (BaseApplication.isFirebaseInitialized()) {
            FirebaseCrashlytics.getInstance().log("RnPage" + ':' + pageRoute);
        }
        Logger2.log("ReactNative", Log.DEBUG, "onCreate: page:" + pageRoute + " appName: " + bundle.getString("appName") + " useNativeLoading:" + useNativeLoading);
        Log.e("RN", "Version: (" + BaseApplication.get().getCodePushData() + ")");
        try {
            // Guards against adding a second loading layer; index 0 in addView makes it the first
            // child of the root view, so it is drawn before the existing content.
            if (loadingView == null && !loadingShowing) {
                loadingView = LayoutInflater.from(this).inflate(LayoutIds.cm_layout_rn_loading, null);
                ViewGroup decorView = (ViewGroup) getWindow().getDecorView().getRootView();

                View titleBar = loadingView.findViewById(ViewIds.titleBar);
                ViewExtensionsKt.setMargins(titleBar , BarUtils.getStatusBarHeight(), 0 , 0, 0);

                ViewGroup.LayoutParams layoutParams;
                // The layout params must match the root's type, so each known type pins the layer
                // to the top at full width with wrap-content height; an unknown root type gets
                // plain params filling both dimensions.
                if  (decorView instanceof FrameLayout) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.TOP;
                    layoutParams = params;

                } else if (decorView instanceof RelativeLayout) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams = params;

                } else if (decorView instanceof LinearLayout) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.TOP;
                    layoutParams = params;
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                loadingView.setLayoutParams(layoutParams);
                decorView.addView(loadingView, 0);
                // Set before the dialog is built, so if building fails the layer is still marked
                // shown and hideRnLoadingAnimation can remove it.
                loadingShowing = true;
                // Any open dialog is closed first so that loadingDialog tracks only one dialog.
                dismissLoadingDialog();
                LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(this);
                loadingDialogBuilder.message = null;
                LoadingDialog loadingDialog = loadingDialogBuilder.build();
                loadingDialog.show();
                this.loadingDialog = loadingDialog;
            }
        } catch (Exception e) {
            // Failures are only logged, and the page continues without the loading layer.
            Logger2.error("ReactNative", "showRnLoadingAnimation: fail ", e);
        }

        // Scheduled even when the layer was not added; in that case hideRnLoadingAnimation returns
        // at its first check.
        hideLoadingTask = new PPRNDelayedTask(this, 1);
        int delayMillis;
        if (Boolean.TRUE.equals(useNativeLoading)) {
            // For example, a non-native loading on an old device waits 10000 ms, and on other
            // devices 6000 ms.
            delayMillis = 15000;
        } else {
            if (BaseApplication.get().isOldAndroidDevice()) {
                delayMillis = 10000;
            } else {
                delayMillis = 6000;
            }
        }

        getWindow().getDecorView().postDelayed(hideLoadingTask, delayMillis);
    }

    /**
     * loadingShowing is true only between adding the loading layer and removing it.
     */
    public boolean loadingShowing = false;
    public View loadingView;
    public LoadingDialog loadingDialog;
    public PPRNDelayedTask hideLoadingTask;

    /**
     * Removes the loading layer, its dialog and the pending timeout task. It returns without
     * change when no layer is shown, when the activity is no longer alive, or when the argument is
     * Boolean.TRUE; the timeout task passes FALSE, so only the first two checks can stop it.
     */
    public final void hideRnLoadingAnimation(Boolean useNativeLoadingAnimation) {
        try {
            if (loadingView == null || !loadingShowing) {
                return;
            }
            if (!AppCommonUtils.isActivityAlive(this)) {
                return;
            }
            if (Boolean.TRUE.equals(useNativeLoadingAnimation)) {
                return;
            }
            // Removing the callback stops the timeout from calling this again after an earlier
            // hide.
            if (hideLoadingTask != null) {
                getWindow().getDecorView().removeCallbacks(hideLoadingTask);
                hideLoadingTask = null;
            }
            dismissLoadingDialog();
            ViewGroup parent = (ViewGroup) loadingView.getParent();
            if (parent != null) {
                parent.removeView(loadingView);
            }
            // With both fields cleared, later calls return at the first check.
            loadingView = null;
            loadingShowing = false;
            Logger2.log("ReactNative", Log.DEBUG, "hideRnLoadingAnimation: hide");
        } catch (Exception e) {
            Logger2.error("ReactNative", "hideRnLoadingAnimation: fail", e);
        }
    }

    @Override
    public final void onRecentClick() {
        recentView = CommonUtils.addImageViewToWindow(recentView, this);
    }

    @Override
    public final void onResume() {
        // 统一 RN 内部和 Native 侧窗口参数
        try {
            // Reads and writes DisplayMetricsHolder's window metrics through its static methods by
            // reflection, with null as the invoke target. The copy keeps the window metrics but
            // takes density, scaledDensity and densityDpi from this activity's resources, so React
            // Native scales like native views. Any reflection failure is only logged.
            DisplayMetricsHolder displayMetricsHolder = DisplayMetricsHolder.INSTANCE;
            Method getWindowDisplayMetricsMethod =
                    DisplayMetricsHolder.class.getDeclaredMethod("getWindowDisplayMetrics");
            Object displayMetrics = getWindowDisplayMetricsMethod.invoke(null);
            if (displayMetrics instanceof DisplayMetrics) {
                DisplayMetrics appDisplayMetrics = getResources().getDisplayMetrics();
                Method setWindowDisplayMetricsMethod =
                        DisplayMetricsHolder.class.getDeclaredMethod("setWindowDisplayMetrics", DisplayMetrics.class);
                DisplayMetrics newReactDisplayMetrics = new DisplayMetrics();
                newReactDisplayMetrics.setTo((DisplayMetrics) displayMetrics);
                newReactDisplayMetrics.density = appDisplayMetrics.density;
                newReactDisplayMetrics.scaledDensity = appDisplayMetrics.scaledDensity;
                newReactDisplayMetrics.densityDpi = appDisplayMetrics.densityDpi;
                setWindowDisplayMetricsMethod.invoke(null, new Object[]{newReactDisplayMetrics});
            }
        } catch (Exception e) {
            Logger2.error("ReactNative", "syncReactNativeWindowDisplayMetrics: ", e);
        }
        StatisticsUtil resumeStatistics = StatisticsUtil.getInstance();
        HashMap resumeEventValue = new HashMap();
        resumeEventValue.put("value", "onResume_" + pageRoute);
        resumeStatistics.sendEvent("FB_PPRNActivity", resumeEventValue);
        super.onResume();
        // Removes the overlay added by onRecentClick once the page is in the foreground again.
        CommonUtils.removeImageViewFromWindow(recentView, this);
    }

    @Override
    public final void onPause() {
        StatisticsUtil pauseStatistics = StatisticsUtil.getInstance();
        HashMap pauseEventValue = new HashMap();
        pauseEventValue.put("value", "onPause_" + pageRoute);
        pauseStatistics.sendEvent("FB_PPRNActivity", pauseEventValue);
        // Exceptions and AssertionErrors thrown by the React host's onPause are swallowed, so they
        // do not propagate from here.
        try {
            super.onPause();
        } catch (AssertionError | Exception ignored) {}
    }

    @Override
    public final String getMainComponentName() {
        // Must match the name under which the JavaScript bundle registers its root component.
        return "JalreVoGHApp";
    }

    @Override
    public final ReactActivityDelegate createReactActivityDelegate() {
        return new PPRNLaunchOptionsDelegate(this, this);
    }

    @Override
    public final void onDestroy() {
        try {
            // Detaches the insets listener that PPRNDelayedTask attached; errors are ignored.
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), null);
        } catch (Exception ignored) {
        }
        // Dismissed directly because dismissLoadingDialog skips the dismiss once the activity is
        // no longer alive.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        // Removing the pending timeout keeps hideRnLoadingAnimation from running after
        // destruction.
        if (this.hideLoadingTask != null) {
            getWindow().getDecorView().removeCallbacks(this.hideLoadingTask);
            this.hideLoadingTask = null;
        }
        this.loadingView = null;
        // Posted before unregister, so this activity's own onMessageEvent also receives it and
        // ignores it, since only type 518 is handled there.
        EventBus.getDefault().post(new MessageEvent(553, pageRoute));
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Forwards the event object, extra object and tag under fixed keys, with the event content
        // as the React Native event name; the casts require both objects to be Strings or null.
        if (messageEvent.getEventType() == 518) {
            HashMap<String, Object> rnParams = new HashMap<>();
            rnParams.put("rn_key_params", (String) messageEvent.getEventObj());
            rnParams.put("rn_key_params_ext", (String) messageEvent.getEventObjExt());
            rnParams.put("rn_key_event_tag", messageEvent.getEventTag());
            ReactNativeHelper.INSTANCE.sendEvent(messageEvent.getEventContent(), rnParams);
        }
    }

    @NonNull
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {

        // The bottom navigation bar height becomes the content view's bottom margin so content is
        // not drawn under the bar once edge-to-edge is on; it stays 0 when there is no bar.
        int systemBarsSize = 0;
        Insets navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        if (navigationBarsInsets != null) {
            systemBarsSize = navigationBarsInsets.bottom;
        }

        View contentView = null;
        try {
            // View.findViewById checks the view itself first, so contentView is the content frame
            // itself, set only once that frame has at least one child; until then the insets are
            // left untouched.
            ViewGroup mainContentView = findViewById(android.R.id.content);
            if (mainContentView != null && mainContentView.getChildCount() > 0) {
                contentView = mainContentView.findViewById(android.R.id.content);
            }
        } catch (Exception e) {
            Log.e("ReactNative", "Failed to get ContentView", e);
        }
        if (contentView == null) {
            return insets;
        }

        if (systemBarsSize > 0) {
            // Below API 35 the margin follows the insets passed in. From API 35 on, the root
            // window insets are checked again: for example, 48 here but 0 at the root gives a
            // margin of 0.
            if (Build.VERSION.SDK_INT < 35) {
                ViewExtensionsKt.setMargins(contentView, null, null, null, systemBarsSize);
            } else {
                WindowInsetsCompat rootWindowInsetsCompat = ViewCompat.getRootWindowInsets(getWindow().getDecorView());
                if (rootWindowInsetsCompat == null) {
                    ViewExtensionsKt.setMargins(contentView, null, null, null, systemBarsSize);
                    return insets;
                }
                Insets rootInsets = rootWindowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
                if (rootInsets != null && rootInsets.bottom > 0) {
                    ViewExtensionsKt.setMargins(contentView, null, null, null, systemBarsSize);
                } else {
                    ViewExtensionsKt.setMargins(contentView, null, null, null, 0);
                }
            }
        } else {
            ViewExtensionsKt.setMargins(contentView, null, null, null, 0);
        }
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public final void showLoadingDialog(boolean show) {
        // true replaces any open dialog with a new dialog that has no message; false only
        // dismisses.
        if (show) {
            dismissLoadingDialog();
            LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(this);
            loadingDialogBuilder.message = null;
            LoadingDialog loadingDialog = loadingDialogBuilder.build();
            loadingDialog.show();
            this.loadingDialog = loadingDialog;
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Does nothing once the activity is no longer alive; the field is cleared only when the dialog
     * was showing.
     */
    public final void dismissLoadingDialog() {
        if (AppCommonUtils.isActivityAlive(this)) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }
}
