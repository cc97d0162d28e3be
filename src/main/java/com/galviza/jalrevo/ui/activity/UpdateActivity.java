/*
 * Shows the app update dialog, which launchIfDue starts when UpdateStore reports a new version,
 * the dialog has been shown fewer than three times and its next show time has passed. setupView
 * first checks for a silent update with Google Play services available. The first time for a given
 * app version code it starts the Play in-app update instead, records that version and closes;
 * later times fall through to bindContent like a normal update. bindContent fills the dialog from
 * UpdateStore's version data and hides the cancel path for a forced update. For forced updates,
 * back and the silent path finish every activity, and finish turns off the close animation.
 */
package com.galviza.jalrevo.ui.activity;

import app.update.UpdateStore;

import app.teller.ClickDispatcher;

import app.util.AppCommonUtils;

import app.home.UpdateClickListener;

import app.view.ActivityTransitionsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.tencent.mmkv.MMKV;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.update.AppUpdate;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.AppUtils;
import com.galviza.jalrevo.util.GooglePlayInnerAppHelper;
import com.galviza.jalrevo.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.theme.ColorRes2;

import me.jessyan.autosize.internal.CancelAdapt;

import app.resources12.DrawableIds;
import app.resources12.ViewIds;
import app.resources12.LayoutIds;
import app.resources12.StringResources;

@Route(path = "/main/update")
public class UpdateActivity extends BaseActivity implements CancelAdapt {
    public TextView messageView;
    public TextView noteView;
    public TextView downloadView;
    public View cancelView;
    public View gapView;
    public View okView;
    public ImageView headerView;
    public TextView titleView;

    @Override
    public final boolean isForceNoNightMode() {
        //强升这里也需要显示夜间模式 区分风格
        return false;
    }

    @Override
    public final void initStatusBar() {
        initStatusBar(true);
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_activity_update;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void setupView() {
        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.transparent_60)));
        MMKV mmkv = UpdateStore.getUpdateStore();
        boolean isSilent = mmkv.getBoolean("isSilent", false);
        if (isSilent && GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS) {
            // Example: a stored GP_OPERATE_VERSION of 0 and a version code of 120 start the in-app
            // flow and store 120; the next silent launch on 120 matches and shows the dialog.
            int go_operate_version = SPUtils.getInstance().getInt("GP_OPERATE_VERSION", 0);
            int app_version_code = BaseApplication.get().getVersionCode();
            if (go_operate_version == app_version_code) {
                bindContent();
            } else {
                GooglePlayInnerAppHelper.INSTANCE.innerAppSmartUpdate(this);
                SPUtils.getInstance().put("GP_OPERATE_VERSION", app_version_code);
                // A forced update closes the whole app rather than just this dialog.
                if (UpdateStore.isForceUpdate()) {
                    ActivityUtils.finishAllActivities();
                } else {
                    finish();
                }
            }
        } else {
            bindContent();
        }
    }

    /**
     * 绑定更新信息
     */
    public final void bindContent() {
        // Views and listeners are set up first, and the container is made visible only at the end,
        // after its content is set.
        downloadView = findViewById(ViewIds.tvDownload);
        messageView = findViewById(ViewIds.textViewMessage);
        noteView = findViewById(ViewIds.textViewNote);
        cancelView = findViewById(ViewIds.textViewCancel);
        gapView = findViewById(ViewIds.viewGap);
        okView = findViewById(ViewIds.textViewOk);
        headerView = findViewById(ViewIds.imageViewHeader);
        titleView = findViewById(ViewIds.textViewTitle);

        // The codes 0 and 1 tell UpdateClickListener whether ok or cancel was pressed.
        okView.setOnClickListener(new UpdateClickListener(this, 0));
        cancelView.setOnClickListener(new UpdateClickListener(this, 1));
        headerView.setImageResource(DrawableIds.main_update_dialog_header);
        AppUpdate.VersionBean update = UpdateStore.getUpdateVersion();
        noteView.setText(update.releaseNote);
        noteView.setMovementMethod(new ScrollingMovementMethod());
        // An empty version leaves the message as laid out. Otherwise it reads the app name, a
        // space and the version, with only the version shown in the primary color.
        if (!TextUtils.isEmpty(update.version)) {
            messageView.setText(
                    new SpanUtils()
                            .append(AppUtils.getAppName()).append(" ")
                            .append(update.version).setForegroundColor(ContextCompat.getColor(this, ColorRes2.ppColorPrimary)).create()
            );
        }

        // The download link appears only when an APK link exists; its text is parsed as HTML, and
        // clicks go to ClickDispatcher with the update data.
        if (!TextUtils.isEmpty(update.apkLink)) {
            downloadView.setText(HtmlCompat.fromHtml(getString(StringResources.main_msg_download_apk), HtmlCompat.FROM_HTML_MODE_LEGACY));
            downloadView.setVisibility(View.VISIBLE);
            downloadView.setOnClickListener(new ClickDispatcher(26,this,update));
        }
        findViewById(ViewIds.viewContainer).setVisibility(View.VISIBLE);

        // A forced update removes cancel and its gap, so only ok remains; the new-version title is
        // set only for optional updates.
        if (update.isForce) {
            cancelView.setVisibility(View.GONE);
            gapView.setVisibility(View.GONE);
        } else {
            titleView.setText(StringResources.main_discover_new_version);
        }
    }

    /**
     * 更新提示窗口的launcher
     */
    public static boolean launchIfDue(Context context) {
        // Returns true only when the dialog was started. Example: show_count 2 with a past
        // next_show_time launches it, while show_count 3 or a future next_show_time returns false.
        // The counters are read here but never changed.
        if (UpdateStore.hasNewUpdate() && context != null) {
            MMKV mmkv = UpdateStore.getUpdateStore();
            int showCount = mmkv.getInt("show_count", 0);
            long nextTime = mmkv.getLong("next_show_time", 0);
            if (showCount < 3 && nextTime < System.currentTimeMillis()) {
                try {
                    // A context from a dead activity is swapped for the application context, and
                    // NEW_TASK allows starting from it; any failure is swallowed and reported as
                    // false.
                    if (context instanceof Activity && !AppCommonUtils.isActivityAlive((Activity) context)) {
                        context = BaseApplication.getContext();
                    }
                    Intent i = new Intent(context, UpdateActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    return true;
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }

    @Override
    public final void finish() {
        // super.finish runs first, then the close animation is set to none, through applyExitAnim
        // on Android 14 and later and through overridePendingTransition before that.
        super.finish();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionsKt.applyExitAnim(this, 0, 0);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final void setRequestedOrientation(int requestedOrientation) {
        // On Android 8.0 (O), every orientation request is turned into unspecified.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public final void onBackPressed() {
        // A forced update cannot be dismissed with back; every activity is finished instead.
        if (UpdateStore.isForceUpdate()) {
            //强升 直接退出APP
            ActivityUtils.finishAllActivities();
        } else {
            super.onBackPressed();
        }
    }
}
